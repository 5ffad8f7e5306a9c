/*
 * Passes a view state's paging data to the fragment's paging adapter from within a coroutine.
 */
package pl.obsalix.smaker.notification.list

internal class SubmitPagingDataCoroutine(
    private val fragment: NotificationListFragment,
    private val viewState: ViewState
) {
    suspend fun run() {
        fragment.pagingAdapter.submitData(viewState.pagingData)
    }
}
