/*
 * Failure state holding its cause and a retry callback; toString prints it as Error.
 */
package pl.obsalix.smaker.profile.myprofile

import com.google.android.play.core.appupdate.b_2

data class ErrorState(val cause: Throwable, val retry: () -> Unit) : b_2() {
    override fun toString(): String = "Error(cause=$cause, retry=$retry)"
}
