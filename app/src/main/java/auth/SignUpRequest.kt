/*
 * Sign-up request: email and password, or a Firebase uid, with the username, the recaptcha token
 * and the two newsletter agreements.
 */
package auth

data class SignUpRequest(
    val email: String?,
    val password: String?,
    val firebaseUid: String?,
    val username: String,
    val recaptchaToken: String,
    val newslettersAgreement: Boolean,
    val adsInNewslettersAgreement: Boolean
) {
    val viaEmail: Boolean
        get() = email != null && password != null
    val viaExternal: Boolean
        get() = firebaseUid != null
}
