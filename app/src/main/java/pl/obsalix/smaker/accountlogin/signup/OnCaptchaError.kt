/*
 * Holds the captcha failure cause, possibly null, for applyResult to fold into state.
 */
package pl.obsalix.smaker.accountlogin.signup

import pl.obsalix.smaker.ocr.ocrfiles.OcrEffect

data class OnCaptchaError(val cause: Throwable?) : OcrEffect()
