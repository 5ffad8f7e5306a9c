package pl.obsalix.backend.api.pojo.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import parsing.filterValidItems

import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.pojo.user.User

/**
 * The "items" JSON array is kept raw; users stays null until cancel() maps it.
 */
data class ASearchResultUsersResponse(
    @SerializedName("items")
    @Expose
    private val rawRecipes: List<AUser>? = null
) : Cancelable {

    var users: ArrayList<out User>? = null

    override fun cancel() {
        users = ArrayList(filterValidItems(this, ASearchResultUsersResponse::rawRecipes).map { it.toUser() })
    }
}
