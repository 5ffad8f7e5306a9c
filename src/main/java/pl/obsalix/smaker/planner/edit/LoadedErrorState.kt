/*
 * Holds the failure cause of loading the meal plan, printed as LoadedError(cause=...).
 */
package pl.obsalix.smaker.planner.edit

import android.support.v4.media.session.b_2

data class LoadedErrorState(val cause: Throwable) : b_2() {
    override fun toString(): String = "LoadedError(cause=$cause)"
}
