/*
 * Runs one suggestion search. It shows a single loading row, fetches results for the query, and
 * then replaces that row with the results, a single empty row or a single error row.
 */
package pl.obsalix.smaker.dialog

import app.helpers.Helpers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import pl.obsalix.backend.api.ApiResponse
import app.binding.SearchListBinding

internal suspend fun searchSuggest(
    witchSearchDelay: Ref.BooleanRef,
    adapter: SearchSuggestAdapter,
    fetch : suspend (String) -> ApiResponse<List<SuggestItem>>,
    digits : String,
    bindings : SearchListBinding
) {
    // Every search after the first one waits before fetching.
    if (witchSearchDelay.element) { delay(500L) } else witchSearchDelay.element = true
    // Placeholder rows use fixed negative ids: -2 for loading, -1 for empty and -3 for error.
    adapter.setItems(
        Helpers.toSingletonList(SuggestItem(DialogState.Loading, -2L, Unit))
    )

    // A successful response must carry an object and a failed one a cause, or the !! below throws.
    val response = fetch(digits)
    if(response.isSuccess) {
        adapter.setItems(
            response.obj!!.let { obj ->
                if(obj.isEmpty()) {
                    Helpers.toSingletonList(SuggestItem(DialogState.Empty, -1L, Unit))
                }
                else obj
            }
        )
    } else {
        adapter.setItems(
            Helpers.toSingletonList(SuggestItem(DialogState.Error, -3L, response.cause!!))
        )
    }

    bindings.recyclerView.scrollToPosition(0)
}
