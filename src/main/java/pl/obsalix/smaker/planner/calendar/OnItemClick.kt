/*
 * Event for a tapped planned day, carrying its selection state and cell.
 */
package pl.obsalix.smaker.planner.calendar

import z4.ArticleListEvent

data class OnItemClick(val counter: DaySelectionState, val selectedDay: DayViewContainer) : ArticleListEvent()
