/*
 * Wraps each PagingData page stream in a NotificationListState and pushes it to the view model as
 * the new state.
 */
package pl.obsalix.smaker.notification.list

import androidx.paging.PagingData

import notification.Notification2

class PagingDataCollector(
    private val viewModel: NotificationListViewModel,
) {
    fun collect(pagingData: PagingData<Notification2>) {
        viewModel.updateState(NotificationListState(pagingData))
    }
}
