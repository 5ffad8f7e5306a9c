/*
 * Wraps one page of image comments and serves it through PagingPage after cancel parses it, in the
 * same way ACommentsResponse does for AComment items. getItems depends on cancel having set the
 * lateinit items.
 */
package pl.obsalix.backend.api.pojo.content.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.filterValidItems
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.PagingPage

class AImageCommentsResponse : Cancelable, PagingPage<AImageComment> {

    @Expose
    @SerializedName("items")
    private val rawItem: List<AImageComment>? = null

    @Expose
    @SerializedName("count")
    private val rawTotal: String? = null

    override lateinit var items: ArrayList<AImageComment>
    var size: Int = 0
    private var total: Int = 0

    override val itemCount: Int get() = size

    override val nextKey: Int? get() = total

    // Fills the parsed properties from the raw JSON fields.
    override fun cancel() {
        // Counted before filterValidItems runs, so 4 received items give a size of 4 even if
        // filtering keeps fewer; the size is 0 when the list is absent.
        size = rawItem?.size ?: 0
        items = filterValidItems(this, AImageCommentsResponse::rawItem)
        // A missing count becomes 0 before the Number cast, so getNextKey in this class never
        // returns null.
        total = ((parseFieldValue(this, Int::class, AImageCommentsResponse::rawTotal, false) ?: 0) as Number).toInt()
    }

    override fun toString() = buildString {
        append("AImageCommentsResponse(")
        append("rawItem=$rawItem, ")
        append("rawTotal=$rawTotal")
        append(")")
    }

    override fun hashCode(): Int {
        var result = rawItem?.hashCode() ?: 0
        result = 31 * result + (rawTotal?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares only the raw fields, matching hashCode, so two responses built from the same JSON
     * are equal whether or not cancel has run.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AImageCommentsResponse) return false

        if (rawItem != other.rawItem) return false
        if (rawTotal != other.rawTotal) return false

        return true
    }
}
