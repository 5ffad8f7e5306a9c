/*
 * Implementors receive the shared SyncResult and a continuation and return an untyped result.
 */
package pl.obsalix.backend.sync;

/**
 * Suspending step of the sync process.
 */
public interface SyncStep {
    Object handle(SyncResult syncResult, ye.d_2 continuation);
}
