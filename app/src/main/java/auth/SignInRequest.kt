/*
 * Sign-in request: email and password, or a Firebase token, with the recaptcha token.
 */
package auth

data class SignInRequest(
    val email: String?,
    val password: String?,
    val firebaseToken: String?,
    val recaptchaToken: String
)
