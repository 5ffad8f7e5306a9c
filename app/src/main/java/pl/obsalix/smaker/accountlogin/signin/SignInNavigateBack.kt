/*
 * Sign-in event sent by the toolbar's close icon; SignInViewModel answers with the close effect.
 */
package pl.obsalix.smaker.accountlogin.signin

object SignInNavigateBack : SignInEvent()
