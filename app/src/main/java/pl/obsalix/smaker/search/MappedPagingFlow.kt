/*
 * Turns each page of content previews into search result items and has the search result config
 * decide, position by position, whether a header or an ad goes between them. A running index
 * counts every item in the combined list, so the config sees the same positions the list will
 * show.
 */
package pl.obsalix.smaker.search

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.search.result.ResultType
import pl.obsalix.smaker.search.result.SearchResultConfig
import pl.obsalix.smaker.search.result.SearchResultItem

/**
 * Collector that wraps every emitted page of [ContentPreview]s into [SearchResultItem]s and
 * inserts header and ad items between them as [SearchResultConfig] decides.
 */
class MappedPagingFlow(private val upstream: FlowCollector<PagingData<SearchResultItem>>,
                       private val adapterConfig: SearchResultConfig)
  : FlowCollector<PagingData<ContentPreview>> {
  override suspend fun emit(value: PagingData<ContentPreview>) {
    // Position in the final list, advanced past every inserted separator and content item
    var index = 0
    upstream.emit(value.map {
      SearchResultItem(ResultType.Content, it)
    }.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { _, _ ->
      val type = SearchResultConfig.typeForPosition(index)
      val data = adapterConfig.getItemData(null, index)
      val separator = when (type) {
        ResultType.Header -> SearchResultItem(ResultType.Header, data)
        ResultType.Ad -> SearchResultItem(ResultType.Ad, data)
        ResultType.Content -> null
      }
      if (separator != null) {
        index++
      }
      index++
      separator
    })
  }
}
