/*
 * Error state with the login method, an optional cause and a flag for each field telling whether
 * it is incorrect.
 */
package pl.obsalix.smaker.accountlogin.signin

import androidx.work.p0
import app.util3.TypedUtils

data class Error(
    val loginMethod: p0,
    val cause: Throwable?,
    val isEmailIncorrect: Boolean,
    val isPassIncorrect: Boolean
) : TypedUtils(8)
