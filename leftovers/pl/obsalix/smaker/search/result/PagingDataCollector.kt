/*
 * Forwards each paging data emission to the loading state's v method.
 */
package pl.obsalix.smaker.search.result

import androidx.paging.r3_2

class PagingDataCollector(private val thisApply: LoadingState) {

    suspend fun collect(pagingData: r3_2) {
        thisApply.v(pagingData)
    }
}
