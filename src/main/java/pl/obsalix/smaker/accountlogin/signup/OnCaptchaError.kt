/*
 * Holds the captcha failure cause, possibly null, for applyResult to fold into state.
 */
package pl.obsalix.smaker.accountlogin.signup

import x9.ViewBindings

data class OnCaptchaError(val cause: Throwable?) : ViewBindings()
