/*
 * Message state holding the failure from an email sign-in attempt.
 */
package pl.obsalix.smaker.accountlogin.signin

import app.util3.Messages

data class OnEmailSignInError(val cause: Throwable) : Messages()
