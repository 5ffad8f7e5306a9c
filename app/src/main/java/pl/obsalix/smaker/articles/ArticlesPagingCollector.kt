/*
 * Wraps a downstream collector so that each emitted PagingData of article previews reaches it as
 * adapter items with ads inserted. Every preview becomes an ArticleTileView item. Between each
 * pair of items, and at both ends once loading allows, the adapter config decides whether an ad
 * goes in.
 */
package pl.obsalix.smaker.articles

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import pl.obsalix.backend.pojo.preview.article.ArticlePreview

class ArticlesPagingCollector(
    val downstream: FlowCollector<PagingData<AdapterItem<Any?>>>,
    val adapterConfig: ArticlesAdapterConfig
) : FlowCollector<PagingData<ArticlePreview>> {
    override suspend fun emit(value: PagingData<ArticlePreview>) {
        // Position in the resulting list, counting inserted ads as well
        var index = 0
        downstream.emit(value
              .map { AdapterItem(ArticleItemType.ArticleTileView, it) }
              .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { _: AdapterItem<Any?>?, _: AdapterItem<Any?>? ->
                  val viewType = adapterConfig.viewTypeAt(index)
                  val data = adapterConfig.dataFor(null, index)
                  val separator = when (viewType) {
                      ArticleItemType.Ad -> AdapterItem(ArticleItemType.Ad, data)
                      else -> null
                  }
                  // An ad takes its own slot, so index moves by two past it. For example, at index
                  // 3 with an ad, the ad is slot 3, the following tile is slot 4, and the next
                  // check runs at 5.
                  if (separator != null) index++
                  index++
                  separator
              }
        )
    }
}
