/*
 * Event sent when a first-level row's arrow is tapped, naming the option and whether it should
 * unfold.
 */
package pl.obsalix.smaker.search.filters.multichoice

import pl.obsalix.backend.pojo.filter.FilterOption

class OnItemArrowClicked(
    val item: FilterOption,
    val isUnfolding: Boolean,
): MultiChoiceAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnItemArrowClicked) return false

        if (item != other.item) return false
        return isUnfolding == other.isUnfolding
    }

    override fun hashCode(): Int {
        // Combines both fields with the usual 31 multiplier, in step with equals, which compares
        // item and isUnfolding.
        var result = item.hashCode()
        result = 31 * result + isUnfolding.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnItemArrowClicked(item=$item, isUnfolding=$isUnfolding)"
    }
}
