/*
 * NickState subtype carrying an optional Throwable cause; null is allowed.
 */
package pl.obsalix.smaker.accountlogin.nick

data class OnCaptchaError(val cause: Throwable?) : NickState()
