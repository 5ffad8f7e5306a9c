/*
 * Wraps a collector of list items: each emitted page of cookbooks is mapped to CookbookListItem,
 * tagged Local when isLocal is true and Content otherwise, and forwarded upstream.
 */
package pl.obsalix.smaker.cookbooks.root

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import pl.obsalix.backend.pojo.cookbook.Cookbook

class MappedPagingFlow(val upstream: FlowCollector<PagingData<CookbookListItem>>) : FlowCollector<PagingData<Cookbook>> {

    override suspend fun emit(value: PagingData<Cookbook>) {
        value.map {
            CookbookListItem(
                if (it.isLocal) TileType.Local
                else TileType.Content,
                it
            )
        }
            .let { upstream.emit(it) }
    }
}
