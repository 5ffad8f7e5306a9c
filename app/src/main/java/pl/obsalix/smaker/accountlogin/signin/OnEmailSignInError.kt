/*
 * Change holding the failure from an email sign-in attempt.
 */
package pl.obsalix.smaker.accountlogin.signin

data class OnEmailSignInError(val cause: Throwable?) : SignInChange()
