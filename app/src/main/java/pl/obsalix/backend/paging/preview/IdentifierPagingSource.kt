/*
 * Serves a fixed list of content identifiers as a paged source. startIndex reports the list size,
 * loadRange asks the backend for previews of those identifiers, and resolveItems uses each
 * preview's contentPreviewType as the page item.
 */
package pl.obsalix.backend.paging.preview

import pl.obsalix.backend.paging.LocalIdHolder as PageItem
import pl.obsalix.backend.api.ApiRequestAction
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.PageResult
import pl.obsalix.backend.paging.AbstractPagingDatabase
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import preview.ContentPreviewBase

class IdentifierPagingSource(
  startPosition: Int,
  private val identifiers: List<ContentIdentifier>,
  private val apiService: BackendApi
) : AbstractPagingDatabase<PageItem, ContentPreviewBase, PageResult<ContentPreviewBase>>(startPosition) {

  /**
   * offset and limit are not forwarded, so every call builds its request from the whole
   * identifiers list.
   */
  override suspend fun loadRange(offset: Int, limit: Int): PageResult<ContentPreviewBase> = apiService.executeRequest(block = ApiRequestAction(0, identifiers, apiService))

  override val startIndex: Int?
    get() = identifiers.size

  override suspend fun resolveItems(rawItems: ArrayList<ContentPreviewBase>): List<PageItem> {
    return rawItems.map { contentPreviewBase -> contentPreviewBase.contentPreview }
  }
}
