/*
 * Returns a suspending block that, when invoked in a CoroutineScope, loads occasional items for
 * the given ItemsDatabase through SmakerService and returns that result.
 */
package pl.obsalix.smaker.home

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.pojo.database.ItemsDatabase

internal fun loadOccasionalDatabase(
    occasionalDatabase: ItemsDatabase,
): suspend CoroutineScope.() -> ApiResponse<*> = {
    SmakerService.databases.loadOccasional(occasionalDatabase)
}
