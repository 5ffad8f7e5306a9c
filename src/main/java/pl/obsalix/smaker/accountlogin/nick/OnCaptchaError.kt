/*
 * AdPlaces subtype carrying an optional Throwable cause; null is allowed.
 */
package pl.obsalix.smaker.accountlogin.nick

import app.ads.AdPlaces

data class OnCaptchaError(val cause: Throwable?) : AdPlaces()
