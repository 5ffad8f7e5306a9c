/*
 * Fetches a reCAPTCHA client for the app's configured site key and stores it on the application.
 */
package pl.obsalix.smaker

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaException
import timber.log.Timber

suspend fun SmakerApplication.recaptchaClientInit() {
    try {
        recaptchaClient = Recaptcha.fetchClient(this, getString(R.string.captcha_api_site_key))
    } catch (e: RecaptchaException) {
        // A failure is only logged, so recaptchaClient keeps whatever value it had.
        Timber.e(e, "Recaptcha fetchClient error")
    }
}
