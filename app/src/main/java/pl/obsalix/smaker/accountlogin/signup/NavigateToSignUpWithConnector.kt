/*
 * Sign-up event carrying a login method, Firebase UID and nullable email.
 */
package pl.obsalix.smaker.accountlogin.signup

import app.common.LoginMethod

data class NavigateToSignUpWithConnector(
    val loginMethod: LoginMethod,
    val firebaseUID: String,
    val email: String?
) : SignUpEvent()
