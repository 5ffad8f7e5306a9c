/*
 * Pairs an API response of any payload type with an ItemsDatabase.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.pojo.database.ItemsDatabase

data class LatestResponseData(
    val latestRes: ApiResponse<*>,
    val latestDatabase: ItemsDatabase,
)
