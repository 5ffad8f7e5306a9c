/*
 * Holds raw user fields and parses them in cancel(); toUser() then copies them into a User.
 * cancel() must run first, because name and localId are lateinit.
 */
package pl.obsalix.backend.api.pojo.user

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.pojo.user.User

data class AUser(
    @c_2("id")
    @a_2
    private val rawId: String? = null,

    @c_2("name")
    @a_2
    private val rawName: String? = null,

    @c_2("avatarImageId")
    @a_2
    private val rawAvatarImageId: String? = null
) : Cancelable, LocalIdHolder {

    var id: Long = 0; private set
    lateinit var name: String; private set
    /**
     * Unlike name, this keeps a null parse result instead of falling back to an empty string.
     */
    var avatarImageId: String? = null; private set
    override lateinit var localId: String

    /**
     * Fills the typed properties from the raw JSON values.
     */
    override fun cancel() {
        id = parseFieldValue<Long>(this, AUser::rawId, true)!!
        name = parseFieldValue<String>(this, AUser::rawName, false) ?: ""
        avatarImageId = parseFieldValue<String>(this, AUser::rawAvatarImageId, false)
        // Set after id, so an id of 7 gives "user_7".
        localId = "user_$id"
    }

    fun toUser() = User(id, name, avatarImageId, localId)
}
