/*
 * Replacement for the calendar view 1.x binders: create makes a container for a day (or month
 * header) view once, and bind fills it each time the view shows a day (or month).
 */
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth

interface DayBinder<T> {
    fun create(view: View): T

    fun bind(container: T, day: CalendarDay)
}

interface MonthHeaderFooterBinder<T> {
    fun create(view: View): T

    fun bind(container: T, month: CalendarMonth)
}
