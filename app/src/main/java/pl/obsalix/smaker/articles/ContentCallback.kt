/*
 * Load-state listener of one ArticlesListView. A failed append of the first page shows the full
 * error view, a failed later page a snackbar; both retry through ArticlesListAction.
 */
package pl.obsalix.smaker.articles

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import pl.obsalix.backend.paging.SmakerPagingException
import pl.obsalix.smaker.utils.showErrorSnackbar

class ContentCallback(private val listView: ArticlesListView) : (CombinedLoadStates) -> Unit {

    override fun invoke(states: CombinedLoadStates) {
        val append = states.source.append
        if (append is LoadState.Error) {
            val error = append.error as SmakerPagingException
            if (error.isFirstPack) {
                listView.binding.errorView.showError(error.cause!!, ArticlesListAction(listView, 0))
            } else {
                showErrorSnackbar(listView.binding.snackbarContainer, listView.context, error.cause!!, ArticlesListAction(listView, 1))
            }
        }
    }
}
