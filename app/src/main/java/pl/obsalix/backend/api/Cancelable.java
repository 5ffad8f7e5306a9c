/*
 * An interface with a single method, for objects whose work can be cancelled.
 */
package pl.obsalix.backend.api;

public interface Cancelable {
    void cancel();
}
