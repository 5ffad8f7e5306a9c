/*
 * Turns each paging snapshot from the source into a list of content items with ads placed among
 * them. Each emitted PagingData is mapped to Content items. insertSeparators then runs a callback
 * for every gap, including both ends once loading is fully complete. The callback asks the config
 * whether the current position is an ad position and returns either an ad item or nothing.
 */
package pl.obsalix.smaker.occasional

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import pl.obsalix.backend.pojo.preview.ContentPreview

class AdInsertingFlow(
    private val source: Flow<PagingData<ContentPreview>>,
    private val config: AdInsertionConfig
) : Flow<PagingData<ListItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<ListItem>>) {
        source.map { pagingData ->
            // Position in the resulting list; an inserted ad takes up a position of its own.
            var index = 0
            pagingData.map { ListItem(OccasionalItemType.Content, data = it) }
                .insertSeparators<ListItem, ListItem>(TerminalSeparatorType.FULLY_COMPLETE) { _, _ ->
                    val type = config.typeAt(index)
                    val data = config.dataFor(null, index)
                    val item = when (type) {
                        OccasionalItemType.Ad -> ListItem(OccasionalItemType.Ad, data)
                        else -> null
                    }
                    if (item != null) {
                        // The ad takes a position of its own, and the following index++ counts the
                        // content after the gap. Example: gaps at indexes 0 to 4 return null,
                        // index 5 yields an ad, and the next gap checks 7.
                        index++
                    }
                    index++
                    item
                }
        }.collect(collector)
    }
}
