/*
 * Screen state holding the connector whose Firebase sign-in failed, and its cause.
 */
package pl.obsalix.smaker.accountlogin.signup

import bindings.ViewBindings
import app.common.ProviderBase

data class OnFirebaseSignUpError(val connector: ProviderBase, val cause: Throwable?) :
    ViewBindings()
