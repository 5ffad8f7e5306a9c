/*
 * Loads recipe pages by wrapping each requested index range, together with the fixed Params
 * filters and photo flag, in an ApiFilteredRequest that BackendApi executes; resolveItems then
 * narrows the loaded previews to RecipePreview.
 */
package app.recipe.paging

import pl.obsalix.backend.api.ApiFilteredRequest
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.PageResult
import pl.obsalix.backend.paging.DefaultPageSource
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import preview.ContentPreviewBase

class RecipePagingSource(
    pageSize: Int,
    val params: PagingParams,
    val api: BackendApi
) : DefaultPageSource<ContentPreviewBase, RecipePreview>(pageSize) {

    override suspend fun loadRange(from: Int, to: Int): PageResult<ContentPreviewBase> {
        return api.executeRequest(
            ApiFilteredRequest(
                api, params.filters, params.onlyWithPhoto,
                from, to
            )
        )
    }

    /**
     * If any contentPreview is not a RecipePreview, the cast throws and no list is returned.
     */
    override suspend fun resolveItems(list: ArrayList<ContentPreviewBase>): List<RecipePreview> =
        list.map { it.contentPreview as RecipePreview }
}
