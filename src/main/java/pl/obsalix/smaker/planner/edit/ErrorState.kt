/*
 * Holds the failure cause of a save and prints as Error(cause=...).
 */
package pl.obsalix.smaker.planner.edit

import android.support.v4.media.session.b_2

data class ErrorState(val cause: Throwable) : b_2() {
    override fun toString(): String = "Error(cause=$cause)"
}
