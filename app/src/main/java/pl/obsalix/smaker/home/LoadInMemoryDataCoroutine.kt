/*
 * Returns a suspending block that loads the recipe filters through SmakerService when invoked.
 */
package pl.obsalix.smaker.home

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.ApiResponse

internal fun loadInMemoryData(): suspend CoroutineScope.() -> ApiResponse<*>? = {
    SmakerService.inMemoryData.getRecipeFilters()
}
