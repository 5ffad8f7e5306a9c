/*
 * Builds the Retrofit Call for one page of recipes narrowed by filters and the photo-only switch,
 * from the token it is given.
 */
package pl.obsalix.backend.api

import pl.obsalix.backend.api.pojo.recipe.ASearchResultPreviewsResponse
import pl.obsalix.backend.utils.BackendUtils
import retrofit2.Call

class ApiFilteredRequest(
    private val api: BackendApi,
    private val filters: List<*>,
    private val onlyWithPhoto: Boolean,
    private val offset: Int,
    private val limit: Int
) : (String?) -> Call<ASearchResultPreviewsResponse> {

    override fun invoke(token: String?): Call<ASearchResultPreviewsResponse> =
        api.primaryApi.getFilteredRecipes(api.buildHeaders(token), BackendUtils.joinWithComma(filters), onlyWithPhoto, offset, limit)
}
