/*
 * Builds the Retrofit Call for one page of a cookbook's items, optionally narrowed by a search
 * phrase, from the token it is given.
 */
package pl.obsalix.backend.api

import pl.obsalix.backend.api.pojo.cookbook.ACookbookItemsResponse
import pl.obsalix.backend.pojo.cookbook.Cookbook
import retrofit2.Call

class CookbookItemsRequest(
    private val api: BackendApi,
    private val cookbook: Cookbook,
    private val page: Int,
    private val limit: Int,
    private val query: String?
) : (String?) -> Call<ACookbookItemsResponse> {

    override fun invoke(token: String?): Call<ACookbookItemsResponse> =
        api.primaryApi.getCookbookItems(api.buildHeaders(token), cookbook.id, query, page, limit)
}
