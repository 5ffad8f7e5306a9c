/*
 * Represents one page of search result previews together with the overall result total, and
 * converts both after deserialization when cancel() runs. Items go through filterValidItems into
 * the items list, while itemCount and total come straight from the raw data.
 */
package pl.obsalix.backend.api.pojo.recipe

import preview.ContentPreviewBase
import parsing.filterValidItems
import parsing.parseFieldValue as parseField
import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.PagingPage
import pl.obsalix.backend.utils.KeepAllowObfuscation

@KeepAllowObfuscation
class ASearchResultPreviewsResponse: Cancelable, PagingPage<ContentPreviewBase> {
    @JsonName("items")
    @JsonField
    private val rawRecipes: List<ContentPreviewBase>? = null
    override lateinit var items: ArrayList<ContentPreviewBase>
        private set
    override var itemCount = 0
        private set

    override val nextKey: Int?
        get() = total

    @JsonName("total")
    @JsonField
    private val rawTotal: String? = null
    var total = 0
        private set

    override fun cancel() {
        // Counted from the raw list before filtering, so it reflects every received entry whatever
        // filterValidItems keeps; a null list gives 0.
        itemCount = rawRecipes?.size ?: 0
        items = filterValidItems(this, ASearchResultPreviewsResponse::rawRecipes)
        // A missing total becomes 0, which nextKey then reports.
        total = parseField(this, Int::class, ASearchResultPreviewsResponse::rawTotal, false) ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ASearchResultPreviewsResponse) return false
        if (rawRecipes != other.rawRecipes) return false
        if (rawTotal != other.rawTotal) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rawRecipes?.hashCode() ?: 0
        result = 31 * result + (rawTotal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ASearchResultPreviewsResponse(rawRecipes=$rawRecipes, rawTotal=$rawTotal)"
    }
}
