/*
 * Wraps one page of content previews for paging. cancel() keeps the items that filterValidItems
 * returns, counts the raw list and reads the title into description. nextKey is always null, so
 * this page never offers a key for a further page.
 */
package pl.obsalix.backend.api.pojo.preview

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import parsing.filterValidItems
import parsing.parseFieldValue as parseField
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.PagingPage
import preview.ContentPreviewBase

internal data class AContentPreviewsResponse(
    @field:JsonName("items")
    @field:JsonField
    private val rawPreviews: List<ContentPreviewBase>? = null,
    @field:JsonName("title")
    @field:JsonField
    private val rawTitle: String? = null
) : Cancelable, PagingPage<ContentPreviewBase> {
    override lateinit var items: ArrayList<ContentPreviewBase>
    var count: Int = 0
    var description: String = ""
        private set

    override fun cancel() {
        // count is the size of the raw list, taken before filterValidItems runs, so it counts
        // every entry whatever the filter keeps.
        count = rawPreviews?.size ?: 0
        items = filterValidItems(this, AContentPreviewsResponse::rawPreviews)
        description = parseField(this, String::class, AContentPreviewsResponse::rawTitle, false) ?: ""
    }

    override val itemCount: Int
        get() = count

    override val nextKey: Int?
        get() = null
}
