/*
 * Sign-up state pairing a reCAPTCHA client with a serializable event model.
 */
package pl.obsalix.smaker.accountlogin.signup

import com.google.android.recaptcha.RecaptchaClient
import app.common.SerializableModel

data class OnConnectorsEvent(
    val recaptchaClient: RecaptchaClient,
    val event: SerializableModel
) : SignUpState()
