/*
 * Sign-up state holding a reCAPTCHA client, the form fields, the repeated password and the
 * agreements data.
 */
package pl.obsalix.smaker.accountlogin.signup

import com.google.android.recaptcha.RecaptchaClient
import app.common.AgreementsData

data class SignUpClick(
    val recaptchaClient: RecaptchaClient,
    val username: String,
    val email: String,
    val password: String,
    val repassword: String,
    val agreementsData: AgreementsData
) : SignUpState()
