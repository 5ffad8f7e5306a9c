/*
 * Holds the paging data of list items that the fragment passes to its adapter.
 */
package pl.obsalix.smaker.notification.list

import androidx.paging.PagingData

internal data class ViewState(val pagingData: PagingData<Item>)
