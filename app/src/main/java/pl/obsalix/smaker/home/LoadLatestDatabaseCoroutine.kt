/*
 * Returns a suspending block that, when invoked in a CoroutineScope, loads the latest items for
 * the given ItemsDatabase through SmakerService and returns that result as Any?.
 */
package pl.obsalix.smaker.home

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.pojo.database.ItemsDatabase

internal fun loadLatestDatabase(
    latestDatabase: ItemsDatabase,
): suspend CoroutineScope.() -> ApiResponse<*> = {
    SmakerService.databases.loadLatest(latestDatabase)
}
