/*
 * Builds a paged flow over the holder's database and collects it until the calling coroutine is
 * cancelled.
 */
package pl.obsalix.smaker.reader.slider

import androidx.paging.h2_2
import androidx.paging.m3_2
import androidx.paging.n3_2
import kotlinx.coroutines.flow.c1_2
import kotlinx.coroutines.flow.collectLatest
import pl.obsalix.smaker.articles.DispatchFunction

class CollectCommentPagesContinuation(private val fragment: ContentsSliderFragment,
                                      private val holder: DatabaseHolder) {
    suspend operator fun invoke() {
        val config = n3_2(62)
        val source = DispatchFunction(holder, 27)
        // Paged flow over the loaded database; every emission goes to the slider adapter
        val flow = h2_2(m3_2(source, null), config).e
        // collectLatest does not return until the flow completes or the caller is cancelled, so
        // nothing placed after it runs earlier.
        c1_2(flow, 4).collectLatest { CollectPagingDataContinuation(fragment)(it) }
    }
}
