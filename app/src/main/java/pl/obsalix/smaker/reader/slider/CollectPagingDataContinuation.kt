/*
 * Submits paging data to the fragment's pager adapter with the fragment lifecycle; skipped while
 * the adapter is null.
 */
package pl.obsalix.smaker.reader.slider

import androidx.paging.PagingData

class CollectPagingDataContinuation(private val fragment: ContentsSliderFragment) {
    suspend operator fun invoke(pagingData: PagingData<ContentPreviewItem>) {
        val pagerAdapterTmp = fragment.pagerAdapter
        pagerAdapterTmp?.submitData(fragment.lifecycle, pagingData)
    }
}
