/*
 * Event sent when a month-header arrow asks for another month of this calendar.
 */
package pl.obsalix.smaker.planner.calendar

import com.kizitonwose.calendarview.CalendarView

import java.time.YearMonth

import pl.obsalix.smaker.articles.ArticleListEvent

data class OnArrowClick(val calendar: CalendarView, val month: YearMonth) : ArticleListEvent()
