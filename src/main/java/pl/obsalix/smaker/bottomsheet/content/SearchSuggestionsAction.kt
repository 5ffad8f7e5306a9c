/*
 * Passes the query, or null when it is empty, with a fixed 20 to SmakerService.deleteComment, then
 * maps the result through BindingFactory(7).
 */
package pl.obsalix.smaker.bottomsheet.content

import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.utils.BackendUtils

class SearchSuggestionsAction : suspend (String) -> Any? {
    override suspend fun invoke(query: String): Any? {
        val itemsResult = SmakerService.deleteComment(
                if (query.isEmpty()) null else query,
                20
        )
        return BackendUtils.mapResult(itemsResult, BindingFactory(7))
    }
}
