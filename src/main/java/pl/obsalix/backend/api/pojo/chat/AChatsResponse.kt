package pl.obsalix.backend.api.pojo.chat

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import parsing.ModelParser

import pl.obsalix.backend.api.ApiModel
import pl.obsalix.backend.paging.PagedResponse

internal data class AChatsResponse(
        @a_2 @c_2("items") private val rawItems: List<AChat>? = null,
        @a_2 @c_2("unread") private val rawUnread: String? = null,
        @a_2 @c_2("total") private val rawTotal: String? = null
) : PagedResponse, ApiModel {

    var unread: Int = 0
    var total: Int = 0
    override var size: Int = 0
    lateinit var items: ArrayList<AChat>

    override fun parse() {
        //parsing
        size = rawItems?.size ?: 0
        items = ModelParser.parseModelList(this, AChatsResponse::rawItems)
        // Missing unread or total values default to 0, so both counters are always set after
        // parse().
        unread = ModelParser.parseValue(this, Int::class, AChatsResponse::rawUnread, false) ?: 0
        total = ModelParser.parseValue(this, Int::class, AChatsResponse::rawTotal, false) ?: 0
    }

    override fun pageItems() = items
    override fun totalCount() = total
}
