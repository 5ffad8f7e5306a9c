/*
 * Pages a user's mixed collection of previews, including cookbooks, and removes single entries.
 * loadRange requests a slice by offset and limit for ownerId. resolveItems flags cookbooks for the
 * signed-in owner and maps each preview to its previewDetails. remove calls the backend first and
 * drops the item locally through the base class only after an accepted response.
 */
package pl.obsalix.backend.paging.preview

import pl.obsalix.backend.paging.LocalIdHolder as PageItem
import pl.obsalix.backend.api.ApiPagedRequest
import pl.obsalix.backend.api.ItemActionCallback
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.PageResult
import pl.obsalix.backend.api.pojo.cookbook.ACookbook
import pl.obsalix.backend.paging.AbstractPagingDatabase
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.user.UserAuthRepository
import preview.BasePreview

class CollectionPagingSource(
  startPosition: Int,
  private val ownerId: Long,
  private val apiService: BackendApi,
  private val myAccount: UserAuthRepository
) : AbstractPagingDatabase<PageItem, BasePreview, PageResult<BasePreview>>(startPosition) {

  override suspend fun loadRange(offset: Int, limit: Int): PageResult<BasePreview> = apiService.executeRequest(block = ApiPagedRequest(apiService, ownerId, offset, limit, 5))

  override suspend fun resolveItems(rawItems: ArrayList<BasePreview>): List<PageItem> {
    val isUser = myAccount.isCurrentUser(ownerId)
    // Only ACookbook entries carry hasVideo, so other preview types pass through untouched.
    rawItems.forEach {
      if (it is ACookbook) {
        it.hasVideo = isUser
      }
    }

    return rawItems.map { recipeCollection ->
      recipeCollection.previewDetails!!
    }
  }

  override suspend fun remove(items: Collection<PageItem>) {
    // Any other size, including an empty collection, throws IllegalArgumentException before any
    // request is sent.
    require(items.size == 1) { "Exactly one item is allowed" }
    val action = items.first()

    // The request depends on the item type. A Cookbook goes to updateCookbook with the owner, a
    // RecipePreview is sent by its id, and any other PageItem throws.
    val response = when (action) {
      is Cookbook -> apiService.updateCookbook(action, ownerId)
      is RecipePreview -> apiService.executeRequest(block = ItemActionCallback(8, action.id, apiService))
      else -> throw IllegalArgumentException("Only Cookbook is allowed to remove")
    }

    when {
      // Not-found also counts as done, so an entry already gone on the server is still removed
      // locally. Any other result rethrows the response's exception and leaves the list unchanged.
      response.isSuccess() || response.isNotFound -> return super.remove(items)
      else -> throw response.cause!!
    }
  }
}
