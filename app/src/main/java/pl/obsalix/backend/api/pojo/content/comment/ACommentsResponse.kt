/*
 * Wraps one page of comments from JSON and serves it through PagingPage once cancel has parsed it.
 * The item list goes through filterValidItems, and the count string is parsed into an Int.
 * getItems reads the lateinit items, so it throws if it is called before cancel.
 */
package pl.obsalix.backend.api.pojo.content.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.filterValidItems
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.PagingPage
import pl.obsalix.backend.utils.KeepAllowObfuscation

@KeepAllowObfuscation
class ACommentsResponse : Cancelable, PagingPage<AComment> {

    @Expose
    @SerializedName("items")
    private val rawItem: List<AComment>? = null

    @Expose
    @SerializedName("count")
    private val rawTotal: String? = null

    override lateinit var items: ArrayList<AComment>
    var size: Int = 0
    private var total: Int = 0

    override val itemCount: Int get() = size

    /**
     * Returns the parsed count, which is 0 when that field is missing.
     */
    override val nextKey: Int? get() = total

    // Fills the parsed properties from the raw JSON fields.
    override fun cancel() {
        // size is taken from the raw list before filtering, so it counts every item received, and
        // it is 0 when the items field is absent.
        size = rawItem?.size ?: 0
        items = filterValidItems(this, ACommentsResponse::rawItem)
        total = ((parseFieldValue(this, Int::class, ACommentsResponse::rawTotal, false) ?: 0) as Number).toInt()
    }

    override fun toString(): String {
        return "ACommentsResponse(" +
                "rawItem=$rawItem, " +
                "rawTotal=$rawTotal" +
                ")"
    }

    override fun hashCode(): Int {
        var result = rawItem?.hashCode() ?: 0
        result = 31 * result + (rawTotal?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ACommentsResponse) return false

        if (rawItem != other.rawItem) return false
        if (rawTotal != other.rawTotal) return false

        return true
    }

}
