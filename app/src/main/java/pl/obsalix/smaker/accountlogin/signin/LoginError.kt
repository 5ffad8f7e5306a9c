/*
 * Error state with the login method, an optional cause and a flag for each field telling whether
 * it is incorrect.
 */
package pl.obsalix.smaker.accountlogin.signin

import app.common.LoginMethod

data class LoginError(
    val loginMethod: LoginMethod,
    val cause: Throwable?,
    val isEmailIncorrect: Boolean,
    val isPassIncorrect: Boolean
) : SignInFieldState()
