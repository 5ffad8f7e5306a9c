/*
 * Returns a suspending block that loads in-memory data through SmakerService when invoked.
 */
package pl.obsalix.smaker.home

import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.SmakerService

internal fun loadInMemoryData(): suspend CoroutineScope.() -> Any? = {
    SmakerService.inMemoryData.loadData()
}
