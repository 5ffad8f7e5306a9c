/*
 * Delegates a reload request entirely to the backend's runInBackground routine.
 */
package pl.obsalix.backend.inmemory

class FiltersReloader(private val backend: InMemoryBackend) {

    suspend fun reload() {
        backend.runInBackground()
    }
}
