/*
 * Builds the Retrofit Call for one page of a list that belongs to a recipe, content or user, from
 * the token it is given. kind picks the list: 1 a recipe's executors, 2 their photos, 3 a
 * content's comments, 4 a user's recipes, any other value a user's contents.
 */
package pl.obsalix.backend.api

import retrofit2.Call

class ApiPagedRequest<T>(
    private val api: BackendApi,
    private val ownerId: Long,
    private val page: Int,
    private val limit: Int,
    private val kind: Int
) : (String?) -> Call<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(token: String?): Call<T> {
        val headers = api.buildHeaders(token)
        return when (kind) {
            1 -> api.primaryApi.getExecutors(headers, ownerId, page, limit)
            2 -> api.primaryApi.getExecutorImages(headers, ownerId, page, limit)
            3 -> api.primaryApi.getComments(headers, ownerId, page, limit)
            4 -> api.primaryApi.getUserRecipes(headers, ownerId, page, limit)
            else -> api.primaryApi.getUserContents(headers, ownerId, page, limit)
        } as Call<T>
    }
}
