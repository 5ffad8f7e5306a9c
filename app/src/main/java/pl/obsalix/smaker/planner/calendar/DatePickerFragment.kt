/*
 * Screen where the user picks planned days on a calendar and then moves on to the shopping-list
 * step. The navigation arguments give prefill dates and items to a view model that BundleViewModelFactory builds.
 * The view sends arrow and day clicks to that view model as events. The view model answers with
 * states, which are drawn into the calendar, and with one-off actions that toggle the next button,
 * scroll a month or navigate.
 */
package pl.obsalix.smaker.planner.calendar

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.binding.FragmentDatePickerBinding

import app.navigation2.NavigationConfiguration
import app.navigation2.NavigationFragment

import pl.obsalix.smaker.R
import pl.obsalix.smaker.planner.shopping.CookingPlanToShoppingListBundle
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem
import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory
import viewmodel.BaseViewModel

@Suppress("unused")
class DatePickerFragment :
    NavigationFragment(R.layout.fragment_date_picker) {

    private val viewModelDelegate by navArgs<DatePickerFragmentArgs>()
    /**
     * Built lazily through the factory so the view model gets the argument dates and items.
     */
    val viewModel by viewModels<PlannerCalendarReducer> { BundleViewModelFactory(viewModelDelegate.datePickerBundle, 1) }

    override val configuration = NavigationConfiguration(withAppBottomNavigation = false)
    override val bindingInflater: (View) -> FragmentDatePickerBinding = FragmentDatePickerBinding::bind

    override fun getViewModel(): BaseViewModel<*, *> = viewModel

    override fun handleState(state: Any) {
        val viewState = state as ViewState
        // Empties the selection list of the state it was given, in place, before the calendar is
        // redrawn.
        viewState.selectedDays.clear()
        (binding as FragmentDatePickerBinding).plannerCalendar.render(viewState.plannedDays, CalendarDestination.DatePicker)
    }

    override fun handleEvent(viewEffect: Any) {
        when (viewEffect) {
            is BadgeEffect -> (binding as FragmentDatePickerBinding).bottomButtons.setNextButtonEnabled(viewEffect.numSelectedDates > 0)
            is ScrollMonth -> viewEffect.calendar.p0(viewEffect.month)
            is NavigateToShoppingList -> findNavController().navigate(
                ActionDatePickerToCookingPlanToShoppingList(CookingPlanToShoppingListBundle(viewEffect.items as List<PlannerAdapterItem>)),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as FragmentDatePickerBinding) {
            toolbar.onLeftIconClicked = { findNavController().navigateUp() }
            plannerCalendar.run {
                onArrowClick = { calendar, month -> viewModel.reduce(OnArrowClick(calendar, month)) }
                onItemClick = { viewModel.reduce(it) }
                onCalendarBind = {}
            }
            // Only the next button gets a listener; the second slot is null.
            bottomButtons.setClickListeners({ viewModel.reduce(RefreshCalendar.INSTANCE) }, null)
        }
    }
}
