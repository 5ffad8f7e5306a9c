/*
 * Pages recipe previews as content previews, either of one recipe category (RecipeSearchParams)
 * or of a search (SearchParameters), narrowed by the filters and the photo-only switch.
 */
package recipesearch

import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.PageResult
import pl.obsalix.backend.paging.DefaultPageSource
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.search.SearchParameters
import pl.obsalix.backend.utils.BackendUtils
import preview.ContentPreviewBase

/**
 * loadRange and resolveItems are the two overrides here: the first fetches one window of previews
 * from the backend, the second unwraps each fetched item to its contentPreview.
 */
class RecipeSearchPagingSource(
    pageSize: Int,
    /**
     * A RecipeSearchParams or a SearchParameters.
     */
    private val params: Any,
    private val api: BackendApi
) : DefaultPageSource<ContentPreviewBase, ContentPreview>(pageSize) {

    /**
     * The offset and limit go unchanged to whichever endpoint is called, so category and search
     * pages are counted the same way (offset 40 with limit 20 asks for items 40 to 59).
     */
    override suspend fun loadRange(offset: Int, limit: Int): PageResult<ContentPreviewBase> =
        api.executeRequest {
            // The headers are built from the argument that executeRequest hands to this block.
            val headers = api.buildHeaders(it)
            // A RecipeSearchParams queries its category by id. Every other value is read as
            // SearchParameters and queries by its text. In both cases the filters are joined into
            // one string by joinWithComma.
            when (params) {
                is RecipeSearchParams -> api.primaryApi.getCategoryRecipes(
                    headers, params.category.id.toString(), params.onlyWithPhoto,
                    BackendUtils.joinWithComma(params.filters), offset, limit
                )
                else -> (params as SearchParameters).let { search ->
                    api.primaryApi.searchRecipes(
                        headers, search.query, search.onlyWithPhoto,
                        BackendUtils.joinWithComma(search.filters), offset, limit
                    )
                }
            }
        }

    /**
     * The order and count of items are kept, one ContentPreview per fetched item.
     */
    override suspend fun resolveItems(list: ArrayList<ContentPreviewBase>): List<ContentPreview> =
        list.map { it.contentPreview }
}
