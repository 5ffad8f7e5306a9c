/*
 * Bundles sign-in fields, each tagged with its key through c_2, and only recaptchaTokenResult is
 * non-nullable.
 */
package pl.obsalix.backend.api.pojo.account

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ASignInData(
    @a_2 @c_2("emailOrUsername")
    private val emailOrUsername: String?,

    @a_2 @c_2("password")
    private val password: String?,

    @a_2 @c_2("firebaseUID")
    private val firebaseUID: String?,

    @a_2 @c_2("recaptchaTokenResult")
    private val recaptchaTokenResult: String
)
