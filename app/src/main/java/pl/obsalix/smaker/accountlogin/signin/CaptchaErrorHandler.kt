/*
 * Handles a failed sign-in captcha: it logs the error, adding a readable status code for Google
 * API exceptions, and then moves the view model into an error state that carries the throwable.
 */
package pl.obsalix.smaker.accountlogin.signin

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import logging.AppLogger

class CaptchaErrorHandler(
    private val viewModel: SignInViewModel
) : suspend (Throwable?) -> Unit {
    override suspend fun invoke(throwable: Throwable?) {
        if (throwable is ApiException) {
            AppLogger.e(throwable, "Captcha ApiException: ${
                CommonStatusCodes.getStatusCodeString(throwable.statusCode)
            }")
        } else {
            AppLogger.e(throwable, "Captcha Error: ${throwable?.message}")
        }

        // A null throwable still produces a LoginError.
        viewModel.setViewState(viewModel.currentState.reduce(OnEmailSignInError(throwable)))
    }
}
