/*
 * Keeps the raw "accessToken" string and copies it through parseFieldValue into accessToken when
 * cancel runs.
 */
package pl.obsalix.backend.api.pojo.account

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable

data class ARefreshTokenResponse(
    @a_2 @c_2("accessToken")
    private val rawAccessToken: String? = null
) : Cancelable {
    var accessToken: String? = null
        private set

    override fun cancel() {
        // The !! makes a null parse result throw instead of being stored.
        accessToken = parseFieldValue(this, String::class, ARefreshTokenResponse::rawAccessToken, true)!!
    }
}
