/*
 * Pages the article previews of one article category, or of all articles when the category is
 * null, as content previews.
 */
package lists

import inspiration.InspirationParams
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.PageResult
import pl.obsalix.backend.paging.DefaultPageSource
import pl.obsalix.backend.pojo.preview.ContentPreview
import preview.ContentPreviewBase

class ListPagingSource(
    pageSize: Int,
    private val params: InspirationParams,
    private val api: BackendApi
) : DefaultPageSource<ContentPreviewBase, ContentPreview>(pageSize) {

    override suspend fun loadRange(offset: Int, limit: Int): PageResult<ContentPreviewBase> =
        api.executeRequest { api.primaryApi.getArticles(api.buildHeaders(it), params.category?.id, offset, limit) }

    override suspend fun resolveItems(list: ArrayList<ContentPreviewBase>): List<ContentPreview> =
        list.map { it.contentPreview }
}
