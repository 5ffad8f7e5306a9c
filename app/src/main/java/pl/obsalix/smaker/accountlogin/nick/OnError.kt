/*
 * Same shape as OnCaptchaError: an NickState value holding a nullable Throwable cause.
 */
package pl.obsalix.smaker.accountlogin.nick

data class OnError(val cause: Throwable?) : NickState()
