/*
 * Same shape as OnCaptchaError: an AdPlaces value holding a nullable Throwable cause.
 */
package pl.obsalix.smaker.accountlogin.nick

import app.ads.AdPlaces

data class OnError(val cause: Throwable?) : AdPlaces()
