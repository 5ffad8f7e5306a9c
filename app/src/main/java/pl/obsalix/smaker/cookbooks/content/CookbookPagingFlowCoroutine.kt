/*
 * Feeds paged cookbook content into the fragment's adapter. A Pager over the database's paging
 * source emits PagingData, each page item is turned into a content item with the header and ad
 * slots inserted between them, and each new PagingData is submitted. The database's item count
 * drives the empty-result view.
 */
package pl.obsalix.smaker.cookbooks.content

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlin.jvm.internal.Ref
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.preview.ContentPreview

suspend fun CookBookContentFragment.collectCookbookPaging(bundle: ContentDependencies) {

    // Each page load asks for 62 items, and the Pager below is given a null initial key.
    val config = PagingConfig(62)

    val pager = Pager(config, null) { SmakerService.createPagingSource(bundle.database) }

    val contentFlow = pager.flow.map {
        it.map { preview -> ContentItemMapper()(preview as ContentPreview) }
            .insertSeparators(generator = CookBookAdSlotTransform(bundle.typeResolver, Ref.IntRef())::invoke)
    }

    bundle.database.loadState.observe(viewLifecycleOwner) { count -> ContentCallback(this, 5)(count) }

    // collectLatest cancels the previous block, including a still-suspended submitData, when a new
    // PagingData arrives, so only the newest one is shown.
    contentFlow.collectLatest {
        adapter.submitData(it)
    }
}
