/*
 * Wraps each ContentPreview page as a content ListItem, inserts a header item before the first
 * item when the cookbook has isMine true and isLocal false, and forwards the result upstream.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import pl.obsalix.backend.pojo.preview.ContentPreview

internal class PagingMapCollector(
  private val upstream: FlowCollector<PagingData<ListItem>>,
  private val adapterConfig: Config,
) : FlowCollector<PagingData<ContentPreview>> {

  override suspend fun emit(value: PagingData<ContentPreview>) {
    // Running list position, advanced for every generated separator slot
    var index = 0
    upstream.emit(
      value.map {
        ListItem(
          type = EditItemType.ContentItem,
          data = it,
        )
      }.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before, _ ->
        val itemType = adapterConfig.itemTypeAt(index)
        val cookbook = when (itemType) {
          EditItemType.ContentItem -> null
          else -> adapterConfig.cookbook
        }
        var separator: ListItem? = null
        // before is null only at the top of the list. Example: on the first call index is 0,
        // itemTypeAt(0) gives Header so the header carries the cookbook, and index ends at 2, so
        // later calls get ContentItem and a null cookbook.
        if (before == null && adapterConfig.cookbook.isMine && !adapterConfig.cookbook.isLocal) {
          index++
          separator = ListItem(
            type = EditItemType.Header,
            data = cookbook,
          )
        }
        index++
        separator
      }
    )
  }
}
