/*
 * Stores the signed-in user's id, profile fields and tokens in the userPreferences
 * SharedPreferences file, each under its own key with an empty default (-1 for the user id,
 * meaning no user), and commits every write synchronously.
 */
package pl.obsalix.backend.user

import com.chibatching.kotpref.KotprefModel
import pl.obsalix.backend.pojo.account.MyProfile

/**
 * Persisted user session data stored locally via Kotpref.
 */

object UserPreferences : KotprefModel() {
    override val commitAllPropertiesByDefault: Boolean = true

    override val kotprefName: String = "userPreferences"

    var userId: Long by longPref(-1)

    var userEmail: String by stringPref("", "email")

    var userAvatarImageId: String by stringPref("", "avatarImageId")

    var userName: String by stringPref("", "name")

    var accessToken: String by stringPref("", "accessToken")

    var refreshToken: String by stringPref("", "refreshToken")

    var fcmUserTopic: String by stringPref("", "fcmUserTopic")

    /**
     * Tokens and fcmUserTopic are left unchanged, and a null avatar id is saved as an empty
     * string.
     */
    fun updateFromProfile(profile: MyProfile) {
        userId = profile.profileId
        userName = profile.name
        userAvatarImageId = profile.avatarImageId ?: ""
        userEmail = profile.email
    }
}
