/*
 * Replacement for the calendar view 1.x container base: holds the day or month-header view that
 * a binder's container was made for.
 */
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
