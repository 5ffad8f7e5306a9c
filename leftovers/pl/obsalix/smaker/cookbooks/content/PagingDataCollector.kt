/*
 * Turns each page stream of content previews into list items with one ad slot, then passes it on.
 * Every preview becomes a ContentItem, and insertSeparators adds a ContentAdSlot once the count of
 * items passed reaches the mapper's ad position.
 */
package pl.obsalix.smaker.cookbooks.content

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import pl.obsalix.backend.pojo.preview.ContentPreview

internal class PagingDataCollector(
    private val upstream: FlowCollector<PagingData<ContentItemBase>?>,
    private val mapper: ContentTypeResolver
) :
    FlowCollector<PagingData<ContentPreview>> {

    override suspend fun emit(value: PagingData<ContentPreview>) {
        // Number of items passed so far, shared by the separator generator
        var position = 0
        val result = value
            .map<ContentPreview, ContentItemBase> { ContentItem(it) }
            .insertSeparators<ContentItemBase, ContentItemBase>(
                terminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE
            ) { before, _ ->
                if (before != null) position++
                ContentAdSlot.getInstance(mapper.getPositionForAdSlot())
                    .takeIf { before != null && position == mapper.getPositionForAdSlot() }
            }

        upstream.emit(result)
    }

}
