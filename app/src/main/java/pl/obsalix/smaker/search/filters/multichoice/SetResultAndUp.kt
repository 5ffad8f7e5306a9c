/*
 * View effect carrying the selection that the fragment stores for the previous screen before
 * navigating up.
 */
package pl.obsalix.smaker.search.filters.multichoice

import pl.obsalix.smaker.search.filters.list.FilterUpdateBundle

class SetResultAndUp(val selection: FilterUpdateBundle): FilterState() {
    /**
     * Equality and hash depend only on selection, so two effects with equal bundles compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetResultAndUp) return false

        if (selection != other.selection) return false

        return true
    }

    override fun hashCode(): Int {
        return selection.hashCode()
    }

    override fun toString(): String {
        return "SetResultAndUp(selection=$selection)"
    }
}
