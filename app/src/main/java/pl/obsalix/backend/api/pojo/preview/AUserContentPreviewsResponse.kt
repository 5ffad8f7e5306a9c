/*
 * Has the same paging shape, but for user previews, and it returns the total read from JSON as
 * nextKey. cancel() must run first, because items is lateinit.
 */
package pl.obsalix.backend.api.pojo.preview

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import parsing.filterValidItems
import parsing.parseFieldValue as parseField
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.PagingPage
import pl.obsalix.backend.utils.KeepAllowObfuscation
import preview.BasePreview

@KeepAllowObfuscation
internal data class AUserContentPreviewsResponse(
    @field:JsonName("items")
    @field:JsonField
    private val rawItems: List<BasePreview>? = null,
    @field:JsonName("total")
    @field:JsonField
    private val rawTotal: String? = null
) : Cancelable, PagingPage<BasePreview> {
    override lateinit var items: ArrayList<BasePreview>
    var count: Int = 0
    var total: Int = 0
        private set

    override fun cancel() {
        // count is the size of the raw list before filtering, and itemCount reports it.
        count = rawItems?.size ?: 0
        items = filterValidItems(this, AUserContentPreviewsResponse::rawItems)
        // total arrives as a string. A missing value gives 0, which nextKey then returns.
        total = parseField(this, Int::class, AUserContentPreviewsResponse::rawTotal, false) ?: 0
    }

    override val itemCount: Int
        get() = count

    override val nextKey: Int
        get() = total
}
