/*
 * Pages backend content: each range is fetched with an ApiRangeFunction request for the given
 * offset and size, then items are mapped to their content previews.
 */
package app.paging

import pl.obsalix.backend.api.ApiRangeFunction
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.paging.DefaultPageSource
import pl.obsalix.backend.pojo.preview.ContentPreview
import preview.ContentPreviewBase

class ApiPagingSource(pageSize: Int, val api: BackendApi) : DefaultPageSource<ContentPreviewBase, ContentPreview>(pageSize) {

    override suspend fun loadRange(offset: Int, size: Int) =
        api.executeRequest(ApiRangeFunction(api, offset, size, 0))

    /**
     * Every loaded item must be a ContentPreviewBase, or mapping fails.
     */
    override suspend fun resolveItems(items: ArrayList<ContentPreviewBase>) =
        items.map { it.contentPreview }
}
