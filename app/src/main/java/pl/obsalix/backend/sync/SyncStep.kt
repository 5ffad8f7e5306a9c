/*
 * Implementors receive the shared SyncResult and suspend until their part of the sync is done.
 */
package pl.obsalix.backend.sync

/**
 * Suspending step of the sync process.
 */
interface SyncStep {
    suspend fun handle(syncResult: SyncResult)
}
