/*
 * Stores the first article page and its previews in articlePreviews.
 */
package pl.obsalix.backend.inmemory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет [InsertNullRecord] в Dispatchers.Main и сохраняет результат
 * в [InMemoryBackend.articlePreviews].
 */
class LoadThirdRecords(private val backend: InMemoryBackend) {

    suspend fun load() {
        // Assigned only after the whole insert finishes on Dispatchers.Main; if insert throws, the
        // previous value stays.
        backend.articlePreviews = withContext(Dispatchers.Main) {
            InsertNullRecord(backend).insert()
        }
    }
}
