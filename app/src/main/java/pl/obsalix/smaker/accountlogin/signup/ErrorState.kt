/*
 * An OcrEffect value holding the login method and an optional cause, which may be null.
 */
package pl.obsalix.smaker.accountlogin.signup

import app.common.LoginMethod
import pl.obsalix.smaker.ocr.ocrfiles.OcrEffect

data class ErrorState(val loginMethod: LoginMethod, val cause: Throwable?): OcrEffect()
