/*
 * Pairs a day's selection state with its cell container as the value handed to click callbacks,
 * with value equality over both fields.
 */
package pl.obsalix.smaker.planner.calendar

import pl.obsalix.smaker.articles.ArticleListEvent

class DayItem(val counter: DaySelectionState,
              val currentDayContainer: DayViewContainer
) : ArticleListEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayItem) return false

        if (counter != other.counter) return false
        if (currentDayContainer != other.currentDayContainer) return false

        return true
    }

    /**
     * Mixes the two field hashes with multiplier 31, which matches equals, so equal items always
     * share a hash.
     */
    override fun hashCode(): Int {
        var result = counter.hashCode()
        result = 31 * result + currentDayContainer.hashCode()
        return result
    }

    override fun toString(): String {
        return "DayItem(counter=$counter, currentDayContainer=$currentDayContainer)"
    }
}
