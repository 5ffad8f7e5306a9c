/*
 * Carries the Long ids listed in notMigratedFavorites.
 */
package pl.obsalix.backend.sync

internal data class SyncResult(
    val notMigratedFavorites: List<Long>
)
