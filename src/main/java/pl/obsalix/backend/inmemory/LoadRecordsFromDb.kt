/*
 * Stores the default first page and its previews as pending articles.
 */
package pl.obsalix.backend.inmemory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет [InsertDefaultRecord] в Dispatchers.Main и сохраняет результат
 * в [InMemoryBackend.pendingArticles].
 */
class LoadRecordsFromDb(private val backend: InMemoryBackend) {
    suspend fun load() {
        // Assigned only after the whole insert finishes on Dispatchers.Main; if insert throws, the
        // previous value stays.
        backend.pendingArticles = withContext(Dispatchers.Main) {
            InsertDefaultRecord(backend).insert()
        }
    }
}
