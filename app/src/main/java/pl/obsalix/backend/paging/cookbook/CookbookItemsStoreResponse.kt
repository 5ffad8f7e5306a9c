/*
 * Wraps stored cookbook items as one paging page whose next key and item count both equal the list
 * size, so 3 items give 3 and 3.
 */
package pl.obsalix.backend.paging.cookbook

import pl.obsalix.backend.paging.PagingPage
import pl.obsalix.backend.store.cookbook.DCookbookItem

data class CookbookItemsStoreResponse(override val items: List<DCookbookItem>) : PagingPage<DCookbookItem> {
    private val size: Int = items.size
    private val count: Int = items.size
    override val nextKey: Int get() = count
    override val itemCount: Int get() = size
}
