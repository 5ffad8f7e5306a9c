/*
 * Screen state holding the connector whose Firebase sign-in failed, and its cause.
 */
package pl.obsalix.smaker.accountlogin.signup

import pl.obsalix.smaker.ocr.ocrfiles.OcrEffect
import app.common.ProviderBase

data class OnFirebaseSignUpError(val connector: ProviderBase, val cause: Throwable?) :
    OcrEffect()
