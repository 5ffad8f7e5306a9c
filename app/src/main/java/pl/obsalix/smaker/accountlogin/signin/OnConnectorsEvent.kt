/*
 * Sign-in event pairing a reCAPTCHA client with a serializable connector payload.
 */
package pl.obsalix.smaker.accountlogin.signin

import com.google.android.recaptcha.RecaptchaClient
import app.common.SerializableModel

data class OnConnectorsEvent(val recaptchaClient: RecaptchaClient, val event: SerializableModel) : SignInEvent()
