/*
 * Pages a user's recipe previews and removes one recipe at a time. loadRange requests a slice by
 * offset and limit for ownerId, and resolveItems casts each raw preview's contentPreviewType to
 * RecipePreview. remove calls the backend before the base class drops the item locally.
 */
package pl.obsalix.backend.paging.recipe

import pl.obsalix.backend.api.ApiPagedRequest
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.ItemActionCallback
import pl.obsalix.backend.api.PageResult
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview
import pl.obsalix.backend.paging.AbstractPagingDatabase
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview

class RecipePagingSource(
  startPosition: Int,
  private val ownerId: Long,
  private val apiService: BackendApi
) : AbstractPagingDatabase<RecipePreview, ARecipePreview, PageResult<ARecipePreview>>(startPosition) {

  override suspend fun loadRange(offset: Int, limit: Int): PageResult<ARecipePreview> = apiService.executeRequest(block = ApiPagedRequest(apiService, ownerId, offset, limit, 4))

  override suspend fun resolveItems(rawItems: ArrayList<ARecipePreview>): List<RecipePreview> {
    return rawItems.map {
      // If any preview's type is not a RecipePreview, the cast throws ClassCastException and fails
      // the whole batch.
      it.contentPreview as RecipePreview
    }
  }

  override suspend fun remove(items: Collection<RecipePreview>) {
    // Empty or multi-item collections throw before any request is made.
    require(items.size == 1) { "Exactly one recipe is allowed" }
    val action = items.first().id

    val response = apiService.executeRequest(block = ItemActionCallback(8, action, apiService))

    when {
      // Success or not-found both lead to local removal. Other responses rethrow their exception
      // and keep the item.
      response.isSuccess() || response.isNotFound -> return super.remove(items)
      else -> throw response.cause!!
    }
  }
}
