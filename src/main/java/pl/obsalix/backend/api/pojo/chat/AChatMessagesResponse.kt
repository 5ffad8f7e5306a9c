package pl.obsalix.backend.api.pojo.chat

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import parsing.ModelParser

import pl.obsalix.backend.api.ApiModel
import pl.obsalix.backend.paging.PagedResponse
import pl.obsalix.backend.utils.KeepAllowObfuscation

@KeepAllowObfuscation
internal data class AChatMessagesResponse(
        @a_2 @c_2("items") private val rawItems: List<AMessage>? = null,
        @a_2 @c_2("count") private val rawTotal: String? = null
) : PagedResponse, ApiModel {

    var total: Int = 0
    override var size: Int = 0
    lateinit var items: ArrayList<AMessage>

    override fun parse() {
        //parse
        size = rawItems?.size ?: 0
        items = ModelParser.parseModelList(this, AChatMessagesResponse::rawItems)
        // A missing count leaves total at 0, regardless of how many items arrived.
        total = ModelParser.parseValue(this, Int::class, AChatMessagesResponse::rawTotal, false) ?: 0
    }

    override fun pageItems() = items
    override fun totalCount() = total
}
