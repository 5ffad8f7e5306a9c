/*
 * Gives Cookbook lists the same page shape: next key and item count both equal the list size, so
 * an empty list reports 0 for each.
 */
package pl.obsalix.backend.paging.cookbook

import pl.obsalix.backend.paging.PagingPage
import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookStoreResponse(override val items: List<Cookbook>) : PagingPage<Cookbook> {
    private val size: Int = items.size
    private val count: Int = items.size
    override val nextKey: Int get() = count
    override val itemCount: Int get() = size
}
