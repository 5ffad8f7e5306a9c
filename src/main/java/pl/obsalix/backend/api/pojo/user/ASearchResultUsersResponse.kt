package pl.obsalix.backend.api.pojo.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import mapping.ModelMappers

import pl.obsalix.backend.api.ApiModel
import pl.obsalix.backend.pojo.user.User

/**
 * The "items" JSON array is kept raw; users stays null until loadUsers maps it.
 */
data class ASearchResultUsersResponse(
    @SerializedName("items")
    @Expose
    private val rawRecipes: List<AUser>? = null
) : ApiModel {

    var users: ArrayList<out User>? = null

    override fun loadUsers() {
        users = ModelMappers.mapList(this) { it.rawRecipes }
    }
}
