/*
 * Pages search results inside one cookbook from the backend. Each requested range becomes a
 * FilterType request built from CookbookParams, and each returned base item is unwrapped to its
 * content preview. Saving items sends them to the backend first and only then drops them from the
 * paged list, so the list changes only after the remote call is accepted.
 */
package pl.obsalix.backend.paging.cookbook

import app.dispatch.CaseDispatchFunction
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.CookbookItemsRequest
import pl.obsalix.backend.paging.DefaultPageSource
import pl.obsalix.backend.pojo.preview.ContentPreview
import retrofit2.Call
import preview.ContentPreviewBase

class CookbookSearchSource(
        pageSize: Int,
        val params: CookbookParams,
        val api: BackendApi
) : DefaultPageSource<ContentPreviewBase, ContentPreview>(pageSize) {

    override suspend fun loadRange(offset: Int, limit: Int): ApiResponse<*> {
        return api.executeRequest(CookbookItemsRequest(api,
                params.cookbook, offset, limit, params.searchPhrase
        ))
    }

    override suspend fun resolveItems(list: ArrayList<ContentPreviewBase>): List<ContentPreview> {
        return list.map { it.contentPreview }
    }

    suspend fun saveItems(items: Collection<ContentPreview>) {
        val response = api.executeRequest { CaseDispatchFunction(
                api, params.cookbook, items, 4
        )(it) as Call<*> }
        // Not-found counts as done, like success. Any other failure rethrows its cause, so
        // removeItems below is skipped and the list stays as it was.
        if (!response.isSuccess && !response.isNotFound) {
            throw response.cause!!
        }
        removeItems(items)
    }
}
