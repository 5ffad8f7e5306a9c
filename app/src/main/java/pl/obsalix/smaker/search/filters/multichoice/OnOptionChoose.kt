/*
 * Event asking to set an option's checked state; the fragment sends the wanted new state, not the
 * current one.
 */
package pl.obsalix.smaker.search.filters.multichoice

import pl.obsalix.backend.pojo.filter.FilterOption

class OnOptionChoose(
    val item: FilterOption,
    val isChecked: Boolean,
): MultiChoiceAction() {
    /**
     * Two events are equal only when both the option and the requested isChecked match, and
     * hashCode mixes the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnOptionChoose) return false

        if (item != other.item) return false
        return isChecked == other.isChecked
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + isChecked.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnOptionChoose(item=$item, isChecked=$isChecked)"
    }
}
