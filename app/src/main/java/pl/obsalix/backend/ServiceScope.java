/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package pl.obsalix.backend;

public interface ServiceScope {
}
