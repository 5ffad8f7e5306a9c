/*
 * Stores the latest recipes' first page and its previews in latestRecipePreviews.
 */
package pl.obsalix.backend.inmemory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет [InsertFlaggedRecord] в Dispatchers.Main и сохраняет результат
 * в [InMemoryBackend.latestRecipePreviews].
 */
class LoadSecondRecords(private val backend: InMemoryBackend) {

    suspend fun load() {
        // Assigned only after the whole insert finishes on Dispatchers.Main; if insert throws, the
        // previous value stays.
        backend.latestRecipePreviews = withContext(Dispatchers.Main) {
            InsertFlaggedRecord(backend).insert()
        }
    }
}
