/*
 * Holds one page of users from a response with "items" and "count", and hands it to paging through
 * PagingPage. Call cancel() before reading items, since that field is lateinit. cancel() records
 * how many raw items arrived, keeps the list returned by filterValidItems, and parses count into
 * total, which getNextKey then returns.
 */
package pl.obsalix.backend.api.pojo.content.executor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.api.pojo.user.AUser
import pl.obsalix.backend.paging.PagingPage
import parsing.parseFieldValue
import parsing.filterValidItems

data class AExecutorsResponse(

    @field:Expose
    @field:SerializedName("items") private val rawItems: List<AUser>? = null,

    @field:Expose
    @field:SerializedName("count") private val rawTotal: String? = null
) : Cancelable, PagingPage<AUser> {

    override lateinit var items: ArrayList<AUser>
    var itemsCount: Int = 0
    var total: Int = 0

    // Converts the raw JSON values into the typed fields.
    override fun cancel() {
        // itemsCount counts the raw items before filtering. It can therefore differ from
        // items.size whenever filterValidItems leaves some entries out.
        rawItems?.let { items ->
            this@AExecutorsResponse.itemsCount = items.size
        } ?: run {
            this@AExecutorsResponse.itemsCount = 0
        }

        this@AExecutorsResponse.items = filterValidItems(
                this@AExecutorsResponse,
                AExecutorsResponse::rawItems
        )

        parseFieldValue(
                this@AExecutorsResponse,
                Int::class,
                AExecutorsResponse::rawTotal,
                false
        ).let {
            // A null parse result makes total 0.
            this@AExecutorsResponse.total = it ?: 0
        }
    }

    override val itemCount: Int get() {
        return itemsCount
    }

    /**
     * The parsed total is returned as the next key, not a page index.
     */
    override val nextKey: Int get() {
        return total
    }

}
