/*
 * Replacement for the calendar view 1.x CalendarView: a horizontal, paged RecyclerView with one
 * page per month from setup's start to end month. Each page is the month header (layout from the
 * cv_monthHeaderResource attribute, optional) above up to six week rows of day views (layout from
 * cv_dayViewResource), sized by daySize. Weeks start on the given first day; days of the
 * neighbouring months fill the first and last row. Containers are made once per view through the
 * binders and bound again whenever a page shows or a date is notified as changed. p0 scrolls to
 * a month.
 */
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val dayViewResource = layoutAttribute(context, attrs, "cv_dayViewResource")
    private val monthHeaderResource = layoutAttribute(context, attrs, "cv_monthHeaderResource")

    private var dayBinder: DayBinder<Any?>? = null
    private var monthHeaderBinder: MonthHeaderFooterBinder<Any?>? = null
    private var months: List<YearMonth> = emptyList()
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY

    /** Width and height of each day view; a width of 0 or less shares the row width evenly. */
    var daySize: Size = Size(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // No change animation: it would bind a changed month into a new holder with new containers.
        itemAnimator = null
        PagerSnapHelper().attachToRecyclerView(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun setDayBinder(binder: DayBinder<*>?) {
        dayBinder = binder as DayBinder<Any?>?
        adapter?.notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun setMonthHeaderBinder(binder: MonthHeaderFooterBinder<*>?) {
        monthHeaderBinder = binder as MonthHeaderFooterBinder<Any?>?
        adapter?.notifyDataSetChanged()
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        check(dayViewResource != 0) { "CalendarView needs the cv_dayViewResource attribute" }
        this.firstDayOfWeek = firstDayOfWeek
        val list = ArrayList<YearMonth>()
        var month = startMonth
        while (!month.isAfter(endMonth)) {
            list.add(month)
            month = month.plusMonths(1)
        }
        months = list
        adapter = MonthAdapter()
    }

    /** Scrolls straight to the page of month; a month outside the range is ignored. */
    fun p0(month: YearMonth) {
        val index = months.indexOf(month)
        if (index >= 0) scrollToPosition(index)
    }

    /** Binds again every page that shows date, as a day of its own month or of a neighbour. */
    fun notifyDateChanged(date: LocalDate) {
        val month = YearMonth.from(date)
        for (candidate in listOf(month.minusMonths(1), month, month.plusMonths(1))) {
            val index = months.indexOf(candidate)
            if (index >= 0 && monthOf(candidate).weekDays.any { week -> week.any { it.date == date } }) {
                adapter?.notifyItemChanged(index)
            }
        }
    }

    private fun monthOf(yearMonth: YearMonth): CalendarMonth {
        val first = yearMonth.atDay(1)
        val offset = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val start = first.minusDays(offset.toLong())
        val weekCount = (offset + yearMonth.lengthOfMonth() + 6) / 7
        val weeks = List(weekCount) { row ->
            List(7) { column ->
                val date = start.plusDays((row * 7 + column).toLong())
                val owner = when (YearMonth.from(date).compareTo(yearMonth)) {
                    0 -> DayOwner.THIS_MONTH
                    in Int.MIN_VALUE..-1 -> DayOwner.PREVIOUS_MONTH
                    else -> DayOwner.NEXT_MONTH
                }
                CalendarDay(date, owner)
            }
        }
        return CalendarMonth(yearMonth, weeks)
    }

    private class MonthHolder(
        root: View,
        val headerContainer: Any?,
        val rows: List<LinearLayout>,
        val dayViews: List<List<View>>,
        val dayContainers: List<List<Any?>>
    ) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<MonthHolder>() {

        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = LinearLayout(parent.context)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            var headerContainer: Any? = null
            if (monthHeaderResource != 0) {
                val header = inflater.inflate(monthHeaderResource, root, false)
                root.addView(header)
                headerContainer = monthHeaderBinder?.create(header)
            }
            val rows = ArrayList<LinearLayout>()
            val dayViews = ArrayList<List<View>>()
            val dayContainers = ArrayList<List<Any?>>()
            repeat(6) {
                val row = LinearLayout(parent.context)
                row.orientation = LinearLayout.HORIZONTAL
                root.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                val views = ArrayList<View>()
                val containers = ArrayList<Any?>()
                repeat(7) {
                    val dayView = inflater.inflate(dayViewResource, row, false)
                    row.addView(dayView)
                    views.add(dayView)
                    containers.add(dayBinder?.create(dayView))
                }
                rows.add(row)
                dayViews.add(views)
                dayContainers.add(containers)
            }
            return MonthHolder(root, headerContainer, rows, dayViews, dayContainers)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = monthOf(months[position])
            monthHeaderBinder?.bind(holder.headerContainer, month)
            for (row in 0 until 6) {
                val week = month.weekDays.getOrNull(row)
                holder.rows[row].visibility = if (week == null) GONE else VISIBLE
                if (week == null) continue
                for (column in 0 until 7) {
                    val dayView = holder.dayViews[row][column]
                    dayView.layoutParams = if (daySize.width > 0) {
                        LinearLayout.LayoutParams(daySize.width, daySize.height)
                    } else {
                        LinearLayout.LayoutParams(0, daySize.height, 1f)
                    }
                    dayBinder?.bind(holder.dayContainers[row][column], week[column])
                }
            }
        }
    }

    private companion object {
        /** Reads a layout reference from the app's attribute of that name, or 0 when absent. */
        fun layoutAttribute(context: Context, attrs: AttributeSet?, name: String): Int {
            if (attrs == null) return 0
            val attrId = context.resources.getIdentifier(name, "attr", context.packageName)
            if (attrId == 0) return 0
            val array = context.obtainStyledAttributes(attrs, intArrayOf(attrId))
            try {
                return array.getResourceId(0, 0)
            } finally {
                array.recycle()
            }
        }
    }
}
