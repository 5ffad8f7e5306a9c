/*
 * Outcome of a finished sync: carries the Long ids listed in notMigratedFavorites.
 */
package pl.obsalix.backend.sync

data class SyncResult2(
    val notMigratedFavorites: List<Long>
)
