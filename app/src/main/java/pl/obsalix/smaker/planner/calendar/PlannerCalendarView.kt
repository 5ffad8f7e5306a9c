/*
 * Custom view wrapping a month calendar that spans the current month and the next two. Planned
 * days get a dot and a click listener; all other days are greyed out. When render gets a null list
 * it only shows a loading shimmer. Otherwise it stores the days and installs day and month-header
 * binders before it sets up the calendar. Callers must assign onItemClick, onArrowClick and
 * onCalendarBind before a non-null render, because the binders call them.
 */
package pl.obsalix.smaker.planner.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import android.util.Size

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

import kotlin.math.ceil

import app.binding.ViewCalendarBinding

import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.R

class PlannerCalendarView : FrameLayout {

    /**
     * Set only by a non-null render; bindDay reads it, so no cell can be bound before that.
     */
    lateinit var plannedDays: List<LocalDate>

    val binding: ViewCalendarBinding

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_calendar, this, false)
        addView(rootView)
        binding = ViewCalendarBinding.bind(rootView)
    }

    /**
     * Fixed when the view is created, so a view that lives across a month change keeps its old
     * range.
     */
    private val firstCalendarMonth: YearMonth = YearMonth.now()
    private val lastCalendarMonth: YearMonth = firstCalendarMonth.plusMonths(2)

    // One seventh of the screen width without the side margins, so that a week fills a row
    private val dayWidth: Int =
        (ceil(((MainActivity.screenWidth - resources.getDimension(R.dimen.content_margin) * 2) / 7))).toInt()
    /**
     * All three callbacks are lateinit; reading one before it is assigned throws.
     */
    lateinit var onArrowClick: (CalendarView, YearMonth) -> Unit
    lateinit var onItemClick: (DayItem) -> Unit
    lateinit var onCalendarBind: (DayViewContainer) -> Unit

    // Date text colours of the layout, taken from the first created cell
    private var dayTextColors: ColorStateList? = null

    /**
     * The selection marker shows only when the cell's selectedDate equals this planned day.
     */
    fun bindDay(container: DayViewContainer, day: CalendarDay) {
        if (plannedDays.contains(day.date)) {
            container.view.setOnClickListener(DayClickListener(container, true, onItemClick))
            dayTextColors?.let { container.dateText.setTextColor(it) }
            container.dotView.visibility = VISIBLE
            container.selectionView.visibility =
                if (day.date != container.selectedDate) INVISIBLE else VISIBLE
        } else setDayInactive(container)
    }

    lateinit var previousDayContainer: DayViewContainer
    var today: LocalDate? = null
    fun render(
        plannedDays: List<LocalDate>?,
        calendarType: CalendarDestination,
        time: LocalDateTime? = null,
        showShimmer: Boolean = true,
    ) {
        // Taken one hour ahead, so from 23:00 onward today already counts as the next date; 23:30
        // on the 5th gives the 6th.
        today = LocalDateTime.now().plusHours(1).toLocalDate()
        // A null list means the data is still loading: only the shimmer is toggled and the
        // calendar is left as it was.
        if (plannedDays == null) {
            with(binding) {
                loader.isVisible = showShimmer
                loader.showShimmer(showShimmer)
            }
            return
        }
        // Stored before the binders are installed because bindDay reads it for every cell.
        this.plannedDays = plannedDays
        with(binding) {
            calendarView.setDayBinder(dayBinder(calendarType, time))
            calendarView.setMonthHeaderBinder(monthHeaderBinder())
            // Weeks start on Monday; if it is now March, the range runs from March to May.
            calendarView.setup(firstCalendarMonth, lastCalendarMonth, DayOfWeek.MONDAY)
            calendarView.daySize = Size(dayWidth, resources.getDimension(R.dimen.calendar_day_height).toInt())
            calendarView.p0(firstCalendarMonth)
            loader.visibility = GONE
            loader.hideShimmer()
        }
    }

    private fun dayBinder(
        calendarType: CalendarDestination,
        time: LocalDateTime? = null,
    ) = object : DayBinder<DayViewContainer> {
        // Every new container starts with the edited entry's date selected and is handed to
        // onCalendarBind at once.
        override fun create(view: View): DayViewContainer =
            DayViewContainer(view, binding.calendarView).also { it.selectedDate = time?.toLocalDate() }
                .also { if (dayTextColors == null) dayTextColors = it.dateText.textColors }.also(onCalendarBind)

        override fun bind(container: DayViewContainer, day: CalendarDay) {
            container.day = day
            container.dateText.text = day.day.toString()
            // Days of the neighbouring months that fill the first and last week are always greyed
            // out.
            if (day.owner != DayOwner.THIS_MONTH) setDayInactive(container)
            else bindDay(container, day)
        }
    }

    fun monthHeaderBinder() = object : MonthHeaderFooterBinder<MonthHeaderViewContainer> {
        override fun create(view: View) = MonthHeaderViewContainer(view)

        override fun bind(container: MonthHeaderViewContainer, month: CalendarMonth) {
            // The header shows the month's name; an arrow is hidden at the end of the range, and
            // its click passes the target month and this calendar to onArrowClick.
            container.headerText.text = month.yearMonth.format(DateTimeFormatter.ofPattern("LLLL yyyy"))
            container.arrowLeft.visibility = if (month.yearMonth > firstCalendarMonth) VISIBLE else INVISIBLE
            container.arrowRight.visibility = if (month.yearMonth < lastCalendarMonth) VISIBLE else INVISIBLE
            container.arrowLeft.setOnClickListener(MonthArrowClickListener(this@PlannerCalendarView, month, 0))
            container.arrowRight.setOnClickListener(MonthArrowClickListener(this@PlannerCalendarView, month, 1))
        }
    }

    /**
     * Recolours the date text, hides the selection and the dot, and removes the click listener.
     */
    private fun setDayInactive(container: DayViewContainer) {
        container.dateText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.calendar_light_gray,
            ),
        )
        container.selectionView.visibility = INVISIBLE
        container.dotView.visibility = INVISIBLE
        container.view.setOnClickListener(null)
    }
}
