/*
 * Suspendable step run after a recipe is created: it runs an ApiRequestAction for the new recipe's
 * identifier through BackendApi.executeRequest and returns that result.
 */
package pl.obsalix.backend.api

import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeCreateResponse
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.preview.ContentIdentifier

internal class RecipeContentLambda(
    private val backendApi: BackendApi, private val response: ApiResponse<ARecipeCreateResponse>
) : suspend () -> ApiResponse<*> {

    override suspend fun invoke(): ApiResponse<*> {
        // Assumes the creation response succeeded, because a null obj throws NullPointerException
        // here.
        val resultRecipe: ApiResponse<*> =
            backendApi.executeRequest(block = ApiRequestAction<Any>(0, listOf(
                ContentIdentifier(response.obj!!.recipeId, ContentType.RECIPE)), backendApi))
        return resultRecipe
    }
}
