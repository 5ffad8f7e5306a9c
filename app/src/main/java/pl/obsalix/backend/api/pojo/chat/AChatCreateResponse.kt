package pl.obsalix.backend.api.pojo.chat

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import parsing.filterValidItems

import pl.obsalix.backend.api.Cancelable

internal data class AChatCreateResponse(
        @a_2 @c_2("items") private val rawItems: List<AChat>? = null
) : Cancelable {

    lateinit var chats: ArrayList<AChat>

    override fun cancel() {
        // cancel() must run before chats is read, since it is lateinit.
        chats = filterValidItems(this, AChatCreateResponse::rawItems)
    }
}
