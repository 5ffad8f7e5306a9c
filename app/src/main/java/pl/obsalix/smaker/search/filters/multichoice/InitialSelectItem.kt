/*
 * Row that shows the current selection at the top of the list; the fragment adds it only when that
 * selection is non-empty.
 */
package pl.obsalix.smaker.search.filters.multichoice

import pl.obsalix.backend.pojo.filter.FilterOption

class InitialSelectItem(val list: List<FilterOption>): ListItem(FilterLevel.InitialSelect) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialSelectItem) return false

        return list == other.list
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "InitialSelectItem(list=$list)"
    }
}
