package pl.obsalix.backend.api.pojo.chat

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import parsing.ModelParser

import pl.obsalix.backend.api.ApiModel

internal data class AChatCreateResponse(
        @a_2 @c_2("items") private val rawItems: List<AChat>? = null
) : ApiModel {

    lateinit var chats: ArrayList<AChat>

    override fun parse() {
        // parse() must run before chats is read, since it is lateinit.
        chats = ModelParser.parseModelList(this, AChatCreateResponse::rawItems)
    }
}
