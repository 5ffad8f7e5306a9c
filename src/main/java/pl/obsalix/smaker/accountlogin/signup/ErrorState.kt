package pl.obsalix.smaker.accountlogin.signup

import androidx.work.p0
import pl.obsalix.smaker.ocr.ocrfiles.OcrEffect

data class Error(val loginMethod: p0, val cause: Throwable?): OcrEffect()
