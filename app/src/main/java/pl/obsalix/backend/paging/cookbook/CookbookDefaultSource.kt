/*
 * Exposes the local cookbook store to paging as at most one summary Cookbook. When the repository
 * holds items, loadRange returns a single Cookbook with id 1 that carries the repository count.
 * Otherwise it returns an empty page, and resolveItems passes the items through unchanged.
 */
package pl.obsalix.backend.paging.cookbook

import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.PageResult
import pl.obsalix.backend.paging.UnboundedPageSource
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.store.cookbook.CookbookRepository

class CookbookDefaultSource(
        pageSize: Int,
        val cookbookBox: CookbookRepository
) : UnboundedPageSource<Cookbook, Cookbook>(pageSize) {

    override suspend fun loadRange(offset: Int, limit: Int): PageResult<Cookbook> {
        val cookbookItems = if (cookbookBox.count() != 0) listOf(
                Cookbook(1L, "", listOf(), 0, cookbookBox.count(), 0, true, true, null, 1L.toString())
        ) else listOf()
        return ApiResponse(CookbookStoreResponse(cookbookItems), null)
    }

    override suspend fun resolveItems(list: ArrayList<Cookbook>): List<Cookbook> {
        return list
    }

    /**
     * Matches the page size from loadRange: 5 stored items give one summary and 1, and an empty
     * store gives 0.
     */
    override val startIndex: Int
        get() = if (cookbookBox.count() == 0) 0 else 1


}
