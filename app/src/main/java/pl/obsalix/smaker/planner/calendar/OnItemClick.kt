/*
 * Event for a tapped planned day, carrying its selection state and cell.
 */
package pl.obsalix.smaker.planner.calendar

import pl.obsalix.smaker.articles.ArticleListEvent

data class OnItemClick(val counter: DaySelectionState, val selectedDay: DayViewContainer) : ArticleListEvent()
