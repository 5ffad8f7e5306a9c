/*
 * A dialog operation that opens sign-in and records the referer.
 */
package pl.obsalix.smaker

import pl.obsalix.smaker.accountlogin.Referer

internal data class ShowSignIn (
    val referer: Referer
): DialogOperation()
