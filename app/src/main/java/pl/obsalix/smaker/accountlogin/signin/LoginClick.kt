/*
 * Carries the reCAPTCHA client and the login and password read at click time.
 */
package pl.obsalix.smaker.accountlogin.signin

import com.google.android.recaptcha.RecaptchaClient

data class LoginClick(val recaptchaClient: RecaptchaClient, val login: String, val pass: String) : SignInEvent()
