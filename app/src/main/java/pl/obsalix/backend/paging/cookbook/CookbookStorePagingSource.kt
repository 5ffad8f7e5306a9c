/*
 * Serves the locally stored cookbook items as an unbounded paging source and turns them into
 * content previews by asking the backend. loadRange reads the whole store, and startIndex reports
 * the store size. resolveItems fetches previews for the loaded items in parallel batches.
 * saveItems writes through CollectCookbookItems inside a transaction before it removes the items
 * from the paged list.
 */
package pl.obsalix.backend.paging.cookbook

import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.obsalix.backend.api.ApiRequestAction
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.ApiResponses
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.PageResult
import pl.obsalix.backend.api.pojo.preview.AContentPreviewsResponse
import pl.obsalix.backend.paging.UnboundedPageSource
import pl.obsalix.backend.store.cookbook.CollectCookbookItems
import pl.obsalix.backend.store.cookbook.CookbookRepository
import pl.obsalix.backend.store.cookbook.DCookbookItem
import pl.obsalix.backend.store.cookbook.DCookbookItemEntityInfo
import pl.obsalix.backend.utils.BackendUtils
import pl.obsalix.backend.pojo.preview.ContentPreview

class CookbookStorePagingSource(
        pageSize: Int,
        val cookbookBox: CookbookRepository,
        val api: BackendApi
) : UnboundedPageSource<DCookbookItem, ContentPreview>(pageSize) {

    /**
     * Returns every stored item in one page, whatever offset and limit are. The items are sorted
     * by dbId from highest to lowest (newest first).
     */
    override suspend fun loadRange(offset: Int, limit: Int): PageResult<DCookbookItem> {
        // all stored items at once, in descending order
        val cookbookItems = cookbookBox.box.query()
                .order(DCookbookItemEntityInfo.dbIdProperty, QueryBuilder.DESCENDING)
                .build()
                .find()
        return ApiResponse(CookbookItemsStoreResponse(cookbookItems), null)
    }

    override val startIndex: Int get() = cookbookBox.count()

    override suspend fun resolveItems(list: ArrayList<DCookbookItem>): List<ContentPreview> {

        return withContext(Dispatchers.Default) {
            // previews are requested in parallel, 200 identifiers per request
            val responses = list.chunked(200).map {
                async {
                    api.executeRequest(block = ApiRequestAction<AContentPreviewsResponse>(0, it.map { it.toContentIdentifier() }, api))
                }
            }.awaitAll()

            if (ApiResponses.allSucceeded(responses)) {
                responses.flatMap { it.obj!!.items }.map { it.contentPreview }
            } else {
                // One failed chunk fails the whole call: the first failure's cause is thrown, and
                // no partial list is returned.
                throw ApiResponses.firstFailure(responses)?.cause!!
            }
        }
    }

    suspend fun saveItems(items: Collection<ContentPreview>) {
        // The store is updated before the items leave the paged list. If runInTx throws,
        // removeItems is never reached and the list stays unchanged.
        BackendUtils.runInTx(cookbookBox.boxStore, CollectCookbookItems(items, cookbookBox, null))
        removeItems(items)
    }
}
