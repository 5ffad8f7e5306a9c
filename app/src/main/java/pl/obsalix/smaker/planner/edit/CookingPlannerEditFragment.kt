/*
 * Lets the user pick a cooking day on a calendar, a cooking hour, and a reminder day and hour, and
 * forwards each choice to the view model as an action. onViewCreated fills the date fields from
 * the planner item in the navigation arguments, or from the current time plus one hour. It then
 * fills the spinners, restores their selections and attaches the listeners. A calendar day click
 * goes out as DayClick and comes back as a ChangeSelection event, which rebuilds the spinners and
 * resets the hours. onMailSync turns each LoadState into calendar rendering, error views and the
 * saving overlay. updateSpinners must always run before restoreSelections, because selections are
 * looked up in the current adapters.
 */
package pl.obsalix.smaker.planner.edit

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentCookingPlannerEditBinding
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.smaker.R
import pl.obsalix.smaker.planner.calendar.CalendarDestination
import pl.obsalix.smaker.utils.showErrorSnackbarForCause
import spinner.ListSpinnerAdapter
import spinner.OnItemSelectedAdapter
import app.util.AppUtils

class CookingPlannerEditFragment :
    NavigationFragment(R.layout.fragment_cooking_planner_edit) {

    // ── Argument access ─────────────────────────────────────────────────────────────────────────

    val args: CookingPlannerEditFragmentArgs by navArgs()

    /**
     * Created through the view model Factory and scoped to this fragment; getViewModel returns
     * this same instance, so every handleAction call here reaches one view model.
     */
    val editViewModel: CookingPlannerEditViewModel by viewModels { EditViewModelFactory(0) }

    /**
     * Copied from the navigation arguments in onViewCreated; a null value means there is no
     * existing entry, so the dates are taken from the current time.
     */
    var plannerItem: PlannerItem? = null

    // ── Date / time state ───────────────────────────────────────────────────────────────────────

    lateinit var now: LocalDateTime
    /**
     * All four are assigned in onViewCreated before any spinner is built; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var reminderDay: LocalDate
    lateinit var reminderHour: LocalTime
    lateinit var selectedDay: LocalDate
    lateinit var selectedHour: LocalTime

    // ── View state ──────────────────────────────────────────────────────────────────────────────

    val bottomButtonsState: NavigationConfiguration = NavigationConfiguration(withAppBottomNavigation = false)
    val bottomSheetContent: (View) -> FragmentCookingPlannerEditBinding =
        FragmentCookingPlannerEditBinding::bind
    /**
     * Hour of the current time plus one hour, so 10:40 gives 11; at 23:20 it wraps to 0.
     */
    var defaultReminderHour: Int = 0
    /**
     * Reminder hour used for new entries, for reminders already in the past, and after every
     * calendar day change.
     */
    val defaultReminderTime: LocalTime = LocalTime.of(8, 0)
    var errorSnackbar: Snackbar? = null

    // ── Fragment identity ───────────────────────────────────────────────────────────────────────

    override val bindingInflater: (View) -> FragmentCookingPlannerEditBinding
        get() = bottomSheetContent
    private val viewBinding get() = binding as FragmentCookingPlannerEditBinding

    override val configuration: NavigationConfiguration
        get() = bottomButtonsState

    override fun getViewModel(): CookingPlannerEditViewModel =
        editViewModel

    // ── Settings helpers ────────────────────────────────────────────────────────────────────────

    /**
     * Builds a formatted hour list. Starts from [defaultReminderHour] when [fromNow] is set, or for a
     * reminder while the first reminder day option is selected; otherwise from 0. A reminder on the
     * cooking day ends at [selectedHour], everything else at 23.
     */
    fun buildHourOptions(fromNow: Boolean, reminder: Boolean): ArrayList<String> =
        ArrayList<String>().also {
            // Example: the reminder is today, the cooking hour is 18 and defaultReminderHour is
            // 15, so start 15 and end 18 give "15:00" to "18:00".
            val start =
                if (fromNow || (viewBinding.reminderDaySpinner.selectedItemPosition == 0 && reminder))
                    defaultReminderHour
                else 0
            // When start is greater than end, the list stays empty instead of the loop running
            // backwards.
            val end = if (reminderDay == selectedDay && reminder) selectedHour.hour
                      else 23
            if (start <= end) {
                for (hour in start..end)
                    it.add(formatHour(hour))
            }
        }

    // ── Spinner / selection helpers ─────────────────────────────────────────────────────────────

    fun findSpinnerPosition(spinner: Spinner, searchedValue: String): Int {
        // Compares the displayed text without case; returns 0 when nothing matches, so the spinner
        // falls back to its first entry.
        for (position in 0 until spinner.count)
            if (spinner.getItemAtPosition(position).toString()
                    .equals(searchedValue, ignoreCase = true))
                return position
        return 0
    }

    /**
     * Pads to two digits, so 7 gives "07:00" and 14 gives "14:00"; the listeners rely on this form
     * when they call LocalTime.parse.
     */
    fun formatHour(hour: Int): String =
        (if (hour < 10) "0" else "") + "$hour:00"

    // ── View lifecycle hooks ────────────────────────────────────────────────────────────────────

    override fun onDestroyView() {
        // Adapters and child views are released before super.onDestroyView, while binding is still
        // set.
        viewBinding.hourSpinner.adapter = null
        viewBinding.reminderDaySpinner.adapter = null
        viewBinding.reminderHourSpinner.adapter = null
        viewBinding.switchLayout.removeAllViews()
        // Keeps an error snackbar from outliving the view it was shown on.
        errorSnackbar?.dismiss()
        super.onDestroyView()
    }

    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            is ChangeSelection -> {
                val (previous, current) = viewEffect
                // Clicking the day that is already selected changes nothing.
                if (previous != current) {
                    selectedDay = current.day.date
                    // Clears the date and hides the marker on the previously selected container.
                    previous?.selectedDate = null
                    previous?.selectionView?.visibility = View.INVISIBLE
                    // Adapters are rebuilt first, because the new day can change both hour ranges,
                    // and then the hours are reset to 08:00.
                    updateSpinners()
                    restoreSelections(false)
                }
            }
            is ScrollToMonth -> {
                val (calendar, month) = viewEffect
                calendar.p0(month)
            }
            is EditStateSaving ->
                setSaving(true)
            is EditStateReady -> {
                findNavController().navigateUp()
                // Ready and Done show the same icon but different text: the added-to-planner
                // message and the edit message.
                AppUtils.showDimensionsDialog(
                    this, R.drawable.ic_icons_added_to_planner, R.string.dialog_added_to_planner)
            }
            is EditStateDone -> {
                findNavController().navigateUp()
                AppUtils.showDimensionsDialog(
                    this, R.drawable.ic_icons_added_to_planner, R.string.dialog_edit_planner)
            }
            is EditStateWithData ->
                findNavController().popBackStack()
        }
    }

    override fun handleState(state: Any) {
        val viewState = state as ViewState
        val error = viewState.cause
        val status = viewState.state

        // The save buttons are hidden only in the LoadedError state.
        viewBinding.buttonsLayout.visibility =
            if (status == LoadState.LoadedError) View.GONE else View.VISIBLE

        when (status) {
            LoadState.Loading -> {
                // Renders without a month while loading.
                viewBinding.cookingPlannerEditCalendarView.render(
                    null, CalendarDestination.CookingPlannerEdit)
            }
            LoadState.Loaded -> {
                // A new entry has a null dateTime, so only an existing entry passes its date to
                // the calendar.
                viewBinding.cookingPlannerEditCalendarView.render(
                    viewState.days, CalendarDestination.CookingPlannerEdit, plannerItem?.dateTime)
                setSaving(false)
                // Every sync with the Loaded status sends the initial planner item from the
                // arguments again.
                getViewModel().handleAction(SetInitialPlannerItem(args.plannerBundle.plannerItem))
            }
            LoadState.LoadedError -> {
                viewBinding.topMenuPlannerEdit.visibility = View.GONE
                // The error view appears only when an error is present; its retry sends ReminderDisabled, which loads again.
                error?.let {
                    viewBinding.includeErrorView.showError(it) { getViewModel().handleAction(ReminderDisabled.INSTANCE) }
                }
            }
            LoadState.Error -> {
                // The Error status requires a non-null error; `!!` throws otherwise.
                val cause = error!!
                val context = requireContext()
                errorSnackbar =
                    showErrorSnackbarForCause(viewBinding.snackView, context, cause)
                setSaving(false)
            }
        }
    }

    // ── Setup ───────────────────────────────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        plannerItem = args.plannerBundle.plannerItem
        now = LocalDateTime.now()
        defaultReminderHour = now.plusHours(1).hour
        // With no item at 23:20, the time plus one hour is on the next day, so the cooking day
        // becomes tomorrow and the cooking hour 00:00.
        selectedDay = plannerItem?.dateTime?.toLocalDate() ?: now.plusHours(1).toLocalDate()
        selectedHour = plannerItem?.dateTime?.toLocalTime() ?: LocalTime.of(defaultReminderHour, 0)

        val savedReminder = plannerItem?.mailDateTime
        // A saved reminder is kept only if it is still in the future; otherwise the reminder falls
        // on the cooking day at 08:00.
        if (savedReminder != null && savedReminder.isAfter(now)) {
            reminderDay = savedReminder.toLocalDate()
            reminderHour = savedReminder.toLocalTime()
        } else {
            reminderDay = selectedDay
            reminderHour = defaultReminderTime
        }
        // Elvis binds tighter than &&, so this is true for a new entry, and for an existing entry
        // only if mail is enabled and its reminder time is missing or still ahead.
        val isReminderEnabled =
            plannerItem?.isMailEnabled ?: true && (plannerItem?.mailDateTime?.isAfter(now) ?: true)
        // Runs before the switch listener is attached, so the initial ReminderChange is sent
        // exactly once from here.
        setReminderEnabled(isReminderEnabled)

        viewBinding.topMenuPlannerEdit.onLeftIconClicked = { findNavController().popBackStack() }
        viewBinding.cookingPlannerEditCalendarView.onArrowClick = { calendar, month ->
            getViewModel().handleAction(OnArrowClick(calendar, month))
        }
        // Adapters are filled first, so restoreSelections(true) can find the stored hours in them.
        updateSpinners()
        restoreSelections(true)
        val hourSpinner = viewBinding.hourSpinner
        hourSpinner.setOnItemSelectedListener(
            OnItemSelectedAdapter { position: Int ->
                selectedHour = LocalTime.parse(hourSpinner.getItemAtPosition(position).toString())
                // The cooking hour is the upper limit of the reminder hours when the reminder is
                // on the cooking day, so that list is rebuilt.
                updateReminderHours()
            })
        viewBinding.reminderDaySpinner.setOnItemSelectedListener(
            OnItemSelectedAdapter { position: Int ->
                reminderDay = when (position) {
                    0 -> now.toLocalDate()
                    1 -> selectedDay.minusDays(1L)
                    2 -> selectedDay
                    else -> reminderDay
                }
                updateReminderHours()
            })
        val reminderHourSpinner = viewBinding.reminderHourSpinner
        reminderHourSpinner.setOnItemSelectedListener(
            OnItemSelectedAdapter { position: Int ->
                reminderHour = LocalTime.parse(reminderHourSpinner.getItemAtPosition(position).toString())
                // Every reminder hour pick sends the combined reminder date and time.
                saveReminder()
            })
        viewBinding.cookingPlannerEditCalendarView.onItemClick = {
            getViewModel().handleAction(OnItemClick(it.currentDayContainer))
        }
        viewBinding.cookingPlannerEditCalendarView.onCalendarBind = {
            getViewModel().handleAction(OnCalendarBind(it))
        }
        // setReminderEnabled sets isChecked to the value the switch already has, so the listener
        // does not fire again.
        viewBinding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            setReminderEnabled(isChecked)
        }
        // Only the primary button gets an action (OnPlanClick); the second listener is null.
        viewBinding.buttonsLayout.setClickListeners(
            { getViewModel().handleAction(OnPlanClick(args.plannerBundle, LocalDateTime.of(selectedDay, selectedHour))) }, null)
    }

    // ── Selection handling ──────────────────────────────────────────────────────────────────────

    fun restoreSelections(eventRestore: Boolean) {
        val hourSpinner = viewBinding.hourSpinner
        if (eventRestore)
            hourSpinner.setSelection(findSpinnerPosition(hourSpinner, formatHour(selectedHour.hour)))
        else
            hourSpinner.setSelection(
                findSpinnerPosition(hourSpinner, formatHour(8)))

        val daySpinner = viewBinding.reminderDaySpinner
        var daysRestore = 2
        if (eventRestore)
            // If the cooking day is today, the first branch matches before the today branch,
            // giving position 2.
            daysRestore = when (reminderDay) {
                selectedDay -> 2
                now.toLocalDate() -> 0
                selectedDay.minusDays(1L) -> 1
                else -> 2
            }
        daySpinner.setSelection(daysRestore)

        val reminderSpinner = viewBinding.reminderHourSpinner
        if (eventRestore)
            reminderSpinner.setSelection(
                findSpinnerPosition(reminderSpinner, formatHour(reminderHour.hour)))
        else {
            // Only the hour is reset; reminderDay keeps its value.
            reminderHour = defaultReminderTime
            reminderSpinner.setSelection(
                findSpinnerPosition(reminderSpinner, formatHour(8)))
        }
    }

    // ── Saving / sending logic ──────────────────────────────────────────────────────────────────

    fun saveReminder() {
        getViewModel().handleAction(OnMailDateChange(LocalDateTime.of(reminderDay, reminderHour)))
    }

    fun setReminderEnabled(isChecked: Boolean) {
        getViewModel().handleAction(ReminderChange(isChecked))
        viewBinding.notificationSwitch.isChecked = isChecked
        // Both spinner layouts are shown or hidden together with the switch.
        viewBinding.spinnerListLayoutFiked.visibility = if (isChecked) View.VISIBLE else View.GONE
        viewBinding.spinnerLayoutFiked.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    fun setSaving(isSavingEnabled: Boolean) {
        viewBinding.buttonsLayout.setNextButtonEnabled(!isSavingEnabled)
        if (isSavingEnabled) {
            val savingView = viewBinding.savingView
            // show is posted to the UI thread's message queue instead of being called directly.
            savingView.post { savingView.show() }
        }
        else viewBinding.savingView.hide()
    }

    // ── Spinner updates ─────────────────────────────────────────────────────────────────────────

    fun updateReminderHours() {
        val reminderHourSpinner = viewBinding.reminderHourSpinner
        val context = requireContext()
        // Reminder hours start at defaultReminderHour only when the reminder day is today.
        val hours = buildHourOptions(reminderDay == now.toLocalDate(), true)
        reminderHourSpinner.setAdapter(ListSpinnerAdapter(context, hours))
        val spinner = viewBinding.reminderHourSpinner
        // Selects the stored reminder hour again, or the first entry if the new range no longer
        // contains it.
        spinner.setSelection(
            findSpinnerPosition(spinner, formatHour(reminderHour.hour)))
    }

    fun updateSpinners() {
        // The same flag limits today's cooking hours and is passed to the reminder day adapter.
        val isToday = selectedDay == now.toLocalDate()
        val context = requireContext()

        // Cook hour spinner
        viewBinding.hourSpinner.setAdapter(
            ListSpinnerAdapter(context, buildHourOptions(isToday, false)))

        // Reminder day spinner
        viewBinding.reminderDaySpinner.setAdapter(
            ListSpinnerAdapter(
                context,
                requireContext().resources.getStringArray(R.array.reminder_day_spinner).toList(),
                isToday))

        // Reminder hour spinner
        viewBinding.reminderHourSpinner.setAdapter(
            ListSpinnerAdapter(
                context, buildHourOptions(reminderDay == now.toLocalDate(), true)))
    }
}
