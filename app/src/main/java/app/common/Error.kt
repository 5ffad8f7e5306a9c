/*
 * Sign-in state that wraps an AppUtils value as its error.
 */
package app.common

import app.util.AppUtils

data class Error(val error: AppUtils) : SignInState()
