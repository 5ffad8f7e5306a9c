/*
 * Marker interface that places Factory under the Provider type and adds no members.
 */
package di;

import inject.Factory;

public interface Provider extends Factory {
}
