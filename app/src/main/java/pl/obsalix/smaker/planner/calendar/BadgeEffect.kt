/*
 * Calendar effect sent after each day tap with the number of selected days; the date picker
 * enables its next button when it is above zero.
 */
package pl.obsalix.smaker.planner.calendar

data class BadgeEffect(val numSelectedDates: Int) : CalendarAction()
