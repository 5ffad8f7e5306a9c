/*
 * Turns one page of chat messages, read by Gson as raw strings, into typed fields when cancel()
 * runs, and then serves them through PagingPage. Before cancel() runs, the counters read 0 and
 * reading items throws, since it is lateinit.
 */
package pl.obsalix.backend.api.pojo.chat

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import parsing.filterValidItems
import parsing.parseFieldValue

import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.PagingPage
import pl.obsalix.backend.utils.KeepAllowObfuscation

@KeepAllowObfuscation
internal data class AChatMessagesResponse(
        @a_2 @c_2("items") private val rawItems: List<AMessage>? = null,
        @a_2 @c_2("count") private val rawTotal: String? = null
) : Cancelable, PagingPage<AMessage> {

    var total: Int = 0
    var size: Int = 0
    override lateinit var items: ArrayList<AMessage>

    override fun cancel() {
        //parse
        size = rawItems?.size ?: 0
        // items holds the filtered list, while size above was taken from the unfiltered raw list.
        items = filterValidItems(this, AChatMessagesResponse::rawItems)
        total = parseFieldValue(this, Int::class, AChatMessagesResponse::rawTotal, false) ?: 0
    }

    /**
     * Reports the raw entry count, so it can be larger than items.size when filtering drops
     * entries.
     */
    override val itemCount get() = size
    /**
     * The parsed count becomes the paging key, so a count of "40" yields a nextKey of 40.
     */
    override val nextKey: Int? get() = total
}
