/*
 * Change recording which connector failed and its cause, if any.
 */
package pl.obsalix.smaker.accountlogin.signin

import app.common.ProviderBase as Provider

data class OnFirebaseSignInError(val connector: Provider, val cause : Throwable?) : SignInChange()
