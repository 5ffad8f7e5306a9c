/*
 * Holds the distinct future dates that already have meals planned, printed as Loaded(days=...).
 */
package pl.obsalix.smaker.planner.edit

import android.support.v4.media.session.b_2
import java.time.LocalDate

data class LoadedState(val days: List<LocalDate>) : b_2() {
    override fun toString(): String = "Loaded(days=$days)"
}
