/*
 * Bundles sign-up fields, each tagged with its key through c_2. Email, password and firebaseUID
 * may be null, while username, the recaptcha result and both newsletter agreement flags are
 * required by their types.
 */
package pl.obsalix.backend.api.pojo.account

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ASignUpData(
    @a_2 @c_2("email")
    private val email: String?,

    @a_2 @c_2("password")
    private val password: String?,

    @a_2 @c_2("firebaseUID")
    private val firebaseUID: String?,

    @a_2 @c_2("username")
    private val username: String,

    @a_2 @c_2("recaptchaTokenResult")
    private val recaptchaTokenResult: String,

    @a_2 @c_2("newslettersAgreement")
    private val newslettersAgreement: Boolean,

    @a_2 @c_2("adsInNewslettersAgreement")
    private val adsInNewslettersAgreement: Boolean
)
