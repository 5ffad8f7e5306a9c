/*
 * One page of the user's cookbooks for paging: Gson fills a raw item list and a total count given
 * as a string, and cancel() derives size, items and total from them. The PagingPage members read
 * those derived fields, so nextKey and itemCount are 0 and items is unset until cancel() runs.
 */
package pl.obsalix.backend.api.pojo.cookbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.filterValidItems
import parsing.parseFieldValue as validate
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.PagingPage

/**
 * List of remote cookbooks along with total server cookbooks count
 *
 * @property rawItems Raw remote cookbooks
 * @property rawTotal Total server cookbooks count as string
 * @property total Total server cookbooks count as integer
 * @property nextKey Paging key is equal to total remote cookbooks count
 * @property itemCount Currently fetched remote cookbooks page items count
 */
class AUserCookbooksResponse : Cancelable, PagingPage<ACookbook> {

    override lateinit var items: ArrayList<ACookbook>
    /**
     * The next-page key is the server total, not a page index; it is never null because total is
     * an Int, and it is 0 when validate returns null for rawTotal.
     */
    override val nextKey: Int?
        get() = total
    override val itemCount: Int
        get() = size

    var size = 0
    var total = 0

    //raw properties
    @field:Expose
    @field:SerializedName("items")
    private val rawItems: List<ACookbook>? = null

    @field:Expose
    @field:SerializedName("total")
    private val rawTotal: String? = null

    // mapping raw fields to proper ones
    override fun cancel() {
        // Counted from the raw list before filtering, so 20 raw entries give itemCount 20 even if
        // fewer end up in items.
        size = rawItems?.size ?: 0

        // proper fields
        //nested cancelable
        items = filterValidItems(AUserCookbooksResponse::rawItems)
        total = validate(Int::class, AUserCookbooksResponse::rawTotal, false) ?: 0
    }

    // support
    // region
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AUserCookbooksResponse) return false

        if (rawItems != other.rawItems) return false
        if (rawTotal != other.rawTotal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rawItems?.hashCode() ?: 0
        result = 31 * result + (rawTotal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AUserCookbooksResponse(rawItems=$rawItems, rawTotal=$rawTotal)"
    }
    // endregion
}
