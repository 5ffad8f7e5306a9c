/*
 * Screen state that is never changed in place; updates replace it through copy.
 */
package pl.obsalix.smaker.accountlogin.signin

import app.util3.TypedUtils

data class ViewState(val state: TypedUtils)
