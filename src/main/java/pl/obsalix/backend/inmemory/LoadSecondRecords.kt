/*
 * Stores the flagged first page and its full articles as pending recipes.
 */
package pl.obsalix.backend.inmemory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет [InsertFlaggedRecord] в Dispatchers.Main и сохраняет результат
 * в [InMemoryBackend.pendingRecipes].
 */
class LoadSecondRecords(private val backend: InMemoryBackend) {

    suspend fun load() {
        // Assigned only after the whole insert finishes on Dispatchers.Main; if insert throws, the
        // previous value stays.
        backend.pendingRecipes = withContext(Dispatchers.Main) {
            InsertFlaggedRecord(backend).insert()
        }
    }
}
