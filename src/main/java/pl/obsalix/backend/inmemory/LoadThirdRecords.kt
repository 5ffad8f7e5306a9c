/*
 * Stores the first inspiration page and its recipes in pendingFilters.
 */
package pl.obsalix.backend.inmemory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет [InsertNullRecord] в Dispatchers.Main и сохраняет результат
 * в [InMemoryBackend.pendingFilters].
 */
class LoadThirdRecords(private val backend: InMemoryBackend) {

    suspend fun load() {
        // Assigned only after the whole insert finishes on Dispatchers.Main; if insert throws, the
        // previous value stays.
        backend.pendingFilters = withContext(Dispatchers.Main) {
            InsertNullRecord(backend).insert()
        }
    }
}
