/*
 * Action sent when an option is tapped. Equality and the hash depend only on the chosen option, so
 * two taps on the same option compare equal.
 */
package pl.obsalix.smaker.search.filters.singlechoice

import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.backend.pojo.filter.FilterOption

class OnOptionChoose(selected: FilterFirstLevelOption) :
    SingleChoiceAction() {

    val selected: FilterOption = selected

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnOptionChoose) return false
        return selected == other.selected
    }

    override fun hashCode(): Int = selected.hashCode()

    override fun toString(): String = "OnOptionChoose(selected=$selected)"
}
