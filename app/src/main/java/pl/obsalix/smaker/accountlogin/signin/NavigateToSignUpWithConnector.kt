/*
 * Event that sends sign-in to the choose-nick screen with a uid and optional email.
 */
package pl.obsalix.smaker.accountlogin.signin

data class NavigateToSignUpWithConnector(
    val firebaseUid: String,
    val email: String?,
) : SignInState()
