/*
 * Wraps each PagingData page stream in a ViewState and pushes it to the view model as
 * the new state.
 */
package pl.obsalix.smaker.notification.list

import androidx.paging.PagingData

internal class PagingDataCollector(
    private val viewModel: NotificationListViewModel,
) {
    fun collect(pagingData: PagingData<Item>) {
        viewModel.updateState(ViewState(pagingData))
    }
}
