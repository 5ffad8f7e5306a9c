/*
 * Keeps four raw strings and, in cancel, converts each through parseFieldValue into a typed public
 * property, then checks that the tokens and topic are consistent. Until cancel runs, the public
 * properties keep their defaults, so read them only after it returns. Only userId is parsed with
 * the flag set to true and forced non-null.
 */
package pl.obsalix.backend.api.pojo.account

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.parseFieldValue
import pl.obsalix.backend.api.ApiObjectProcessingException
import pl.obsalix.backend.api.Cancelable

data class ASignInUpResponse(
    @a_2 @c_2("accessToken")
    private val rawAccessToken: String? = null,

    @a_2 @c_2("refreshToken")
    private val rawRefreshToken: String? = null,

    @a_2 @c_2("userId")
    private val rawUserId: String? = null,

    @a_2 @c_2("fcmUserTopic")
    private val rawFcmUserTopic: String? = null
) : Cancelable {
    var accessToken: String? = null
         private set

    var refreshToken: String? = null
         private set

    /**
     * Stays 0 until cancel converts rawUserId as a Long.
     */
    var userId: Long = 0
         private set

    var fcmUserTopic: String? = null
         private set

    override fun cancel() {
        accessToken = parseFieldValue(
            this,
            String::class,
            ASignInUpResponse::rawAccessToken,
            false
        )

        refreshToken = parseFieldValue(
            this,
            String::class,
            ASignInUpResponse::rawRefreshToken,
            false
        )

        // The !! turns a null result for userId into a NullPointerException, which stops cancel
        // before the consistency check.
        userId = parseFieldValue(
            this,
            Long::class,
            ASignInUpResponse::rawUserId,
            true
        )!!

        fcmUserTopic = parseFieldValue(
            this,
            String::class,
            ASignInUpResponse::rawFcmUserTopic,
            false
        )

        // A refresh token and a topic are only required when an access token came back
        if (!accessToken.isNullOrBlank() && (refreshToken.isNullOrBlank() || fcmUserTopic.isNullOrBlank())) {
            // For example, accessToken "abc" with fcmUserTopic "" throws here, while a blank
            // accessToken skips the check whatever the other two hold.
            throw ApiObjectProcessingException.invalidValueError(
                null,
                "refreshToken or fcmUserTopic",
                "refreshToken = [$refreshToken], fcmUserTopic = [$fcmUserTopic]"
            )
        }
    }
}
