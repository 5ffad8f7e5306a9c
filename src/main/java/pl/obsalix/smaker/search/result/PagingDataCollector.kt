/*
 * Forwards each paging data emission to the loading state's v method.
 */
package pl.obsalix.smaker.search.result

import androidx.paging.PagingData

class PagingDataCollector(private val thisApply: LoadingState) {

    suspend fun collect(pagingData: PagingData<SearchResultItem>) {
        thisApply.v(pagingData)
    }
}
