/*
 * Logs a reCAPTCHA failure and then moves NickViewModel into an OnCaptchaError state that carries
 * the exception.
 */
package pl.obsalix.smaker.accountlogin.nick

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import logging.AppLogger

class CaptchaErrorCoroutine(
        private val viewModel: NickViewModel
)
{
    /**
     * The state update runs for every input, null included, after the logging branch.
     */
    operator fun invoke(captchaException: Throwable?)
    {
        when (captchaException)
        {
            is ApiException ->
            {
                // For an ApiException the numeric status code is logged under its
                // CommonStatusCodes name.
                val errorMessage = "Captcha ApiException: ${CommonStatusCodes.getStatusCodeString(captchaException.statusCode)}"
                AppLogger.e(captchaException, errorMessage)
            }
            else ->
            {
                // Any other throwable, or null, logs its message; a null exception puts "null"
                // into the text.
                val errorMessage = "Captcha Error: ${captchaException?.message}"
                AppLogger.e(captchaException, errorMessage)
            }
        }
        // Handle error
        viewModel.setState(viewModel.currentState().reduce(OnCaptchaError(captchaException)))
    }
}
