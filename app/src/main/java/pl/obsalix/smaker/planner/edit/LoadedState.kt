/*
 * Holds the distinct future dates that already have meals planned, printed as Loaded(days=...).
 */
package pl.obsalix.smaker.planner.edit

import java.time.LocalDate

data class LoadedState(val days: List<LocalDate>) {
    override fun toString(): String = "Loaded(days=$days)"
}
