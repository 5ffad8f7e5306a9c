/*
 * Converts a page of chats and its string counters, read by Gson, into typed values when cancel()
 * runs, and then exposes them through PagingPage. Until cancel() runs, the counters hold 0 and
 * reading items throws, because it is lateinit.
 */
package pl.obsalix.backend.api.pojo.chat

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import parsing.filterValidItems
import parsing.parseFieldValue

import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.PagingPage

internal data class AChatsResponse(
        @a_2 @c_2("items") private val rawItems: List<AChat>? = null,
        @a_2 @c_2("unread") private val rawUnread: String? = null,
        @a_2 @c_2("total") private val rawTotal: String? = null
) : Cancelable, PagingPage<AChat> {

    var unread: Int = 0
    var total: Int = 0
    var size: Int = 0
    override lateinit var items: ArrayList<AChat>

    override fun cancel() {
        //parsing
        size = rawItems?.size ?: 0
        // items holds the filtered list, while size was taken from the raw list first.
        items = filterValidItems(this, AChatsResponse::rawItems)
        // Missing unread or total values default to 0, so both counters are always set after
        // cancel().
        unread = parseFieldValue(this, Int::class, AChatsResponse::rawUnread, false) ?: 0
        total = parseFieldValue(this, Int::class, AChatsResponse::rawTotal, false) ?: 0
    }

    /**
     * Counts raw entries, so it can be larger than items.size when filtering drops any.
     */
    override val itemCount get() = size
    /**
     * The parsed total doubles as the paging key, so a total of "25" gives a nextKey of 25.
     */
    override val nextKey: Int? get() = total
}
