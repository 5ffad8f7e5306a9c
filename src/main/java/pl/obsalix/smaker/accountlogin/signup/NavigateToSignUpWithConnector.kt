/*
 * Sign-up event carrying a login method, Firebase UID and nullable email.
 */
package pl.obsalix.smaker.accountlogin.signup

import androidx.work.p0

data class NavigateToSignUpWithConnector(
    val loginMethod: p0,
    val firebaseUID: String,
    val email: String?
) : SignUpEvent()
