/*
 * NickEvent bundling the recaptcha client, the entered username and the agreement data;
 * NickViewModel launches nickCaptchaCheckLambda with it.
 */
package pl.obsalix.smaker.accountlogin.nick

import app.common.AgreementsData
import pl.obsalix.smaker.accountlogin.nick.NickEvent
import com.google.android.recaptcha.RecaptchaClient

data class SignUpClick(
    val recaptchaClient: RecaptchaClient,
    val username: String,
    val agreementsData: AgreementsData
) : NickEvent()
