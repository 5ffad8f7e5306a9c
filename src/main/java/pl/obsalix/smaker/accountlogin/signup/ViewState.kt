package pl.obsalix.smaker.accountlogin.signup

import app.common.SignInState
import pl.obsalix.smaker.ocr.ocrfiles.OcrEffect

/**
 * This class contains all information About view state of text fields their information and state
 */
data class ViewState(
    val state: OcrEffect,
    val textFilesStates: Map<SignUpField, SignInState>,
)
