/*
 * Carries a single untyped value that any holder of the instance may read or replace.
 */
package pl.obsalix.backend.sync;

/**
 * Mutable holder passed to a {@link SyncStep}.
 */
public final class SyncResult {

    public Object value;
}
