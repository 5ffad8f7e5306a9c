/*
 * Screen where the user picks planned days on a calendar and then moves on to the shopping-list
 * step. The navigation arguments give prefill dates to a view model that a private factory builds.
 * The view sends arrow and day clicks to that view model as events. The view model answers with
 * states, which are drawn into the calendar, and with one-off actions that toggle the next button,
 * scroll a month or navigate.
 */
package pl.obsalix.smaker.planner.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import java.time.LocalDate

import app.binding.FragmentDatePickerBinding

import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment

import pl.obsalix.smaker.R
import pl.obsalix.smaker.planner.shopping.CookingPlanToShoppingListBundle

@Suppress("unused")
class DatePickerFragment :
    NavigationFragment<ViewState, PlannerCalendarViewModel, FragmentDatePickerBinding>(R.layout.fragment_date_picker) {

    private val viewModelDelegate by navArgs<DatePickerFragmentArgs>()
    /**
     * Built lazily through the factory so the view model gets the argument dates.
     */
    override val viewModel by viewModels<PlannerCalendarViewModel> { Factory(viewModelDelegate.datePickerBundle.dates) }

    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater: (LayoutInflater) -> FragmentDatePickerBinding = FragmentDatePickerBinding::inflate

    override fun render(viewState: ViewState) {
        // Empties the selection list of the state it was given, in place, before the calendar is
        // redrawn.
        viewState.selectedDays.clear()
        binding!!.plannerCalendar.render(viewState.plannedDays, CalendarDestination.DatePicker)
    }

    override fun runAction(viewEffect: CalendarAction) {
        when (viewEffect) {
            is BadgeEffect -> binding!!.bottomButtons.setNextButtonEnabled(viewEffect.numSelectedDates > 0)
            is ScrollMonth -> viewEffect.calendar.p0(viewEffect.month)
            is NavigateToShoppingList -> findNavController().navigate(
                ActionDatePickerToCookingPlanToShoppingList(CookingPlanToShoppingListBundle(viewEffect.items)),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            toolbar.onLeftIconClicked = { findNavController().navigateUp() }
            plannerCalendar.run {
                onArrowClick = { calendar, month -> viewModel.onEvent(OnArrowClick(calendar, month)) }
                onItemClick = { viewModel.onEvent(it) }
            }
            // Only the next button gets a listener; the second slot is null.
            bottomButtons.setClickListeners({ viewModel.onNextClick() }, null)
        }
    }

    /**
     * Ignores modelClass and always returns the date-picker calendar view model, cast unchecked to
     * T.
     */
    private class Factory(private val initialDates: List<LocalDate>?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PlannerCalendarViewModel(CalendarDestination.DatePicker, datesToPrefill = initialDates) as T
        }
    }
}
