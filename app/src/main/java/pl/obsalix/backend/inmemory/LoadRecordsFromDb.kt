/*
 * Stores the occasional recipes' first page and its previews in occasionalRecipePreviews.
 */
package pl.obsalix.backend.inmemory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет [InsertDefaultRecord] в Dispatchers.Main и сохраняет результат
 * в [InMemoryBackend.occasionalRecipePreviews].
 */
class LoadRecordsFromDb(private val backend: InMemoryBackend) {
    suspend fun load() {
        // Assigned only after the whole insert finishes on Dispatchers.Main; if insert throws, the
        // previous value stays.
        backend.occasionalRecipePreviews = withContext(Dispatchers.Main) {
            InsertDefaultRecord(backend).insert()
        }
    }
}
