/*
 * Drives the planner edit screen by loading the planned meal dates and turning UI actions into
 * state changes and one-off events. The view model starts in a Loading state and replaces it with
 * the loaded dates or a load error. Selection, reminder, mail-date and initial-item actions change
 * fields of the current state object directly. A plan action then either schedules new content or
 * updates an existing planner item, using the reminder settings and original item that earlier
 * actions stored. So those actions must arrive before OnPlanClick for the save to use them.
 */
package pl.obsalix.smaker.planner.edit

import pl.obsalix.smaker.planner.edit.PlannerEditAction
import androidx.lifecycle.viewModelScope
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.ContentType

class CookingPlannerEditViewModel : BaseViewModel<ViewState, Any>() {

    val currentTime = LocalDateTime.now()
    /**
     * This gives the Monday of the current Monday-to-Sunday week, so meals planned earlier in this
     * week are fetched too.
     */
    val firstDayOfCurrentWeek = currentTime.toLocalDate().with(DayOfWeek.MONDAY)
    /**
     * Subtracting the day of the month gives the last day of the previous month, and three months
     * are then added. For example, on the 17th, when the previous month had 30 days, the result is
     * the 30th of the month two months ahead.
     */
    val lastDayOfDesirePeriod = currentTime.toLocalDate().minusDays(
            LocalDate.now().dayOfMonth.toLong()
    ).plusMonths(3)

    init {
        // The Loading state is published right away, so a state exists before the asynchronous
        // fetch below replaces it.
        updateState(ViewState(LoadState.Loading, emptyList(), true, null, null, null, null))
        viewModelScope.launch {
            val result = SmakerService.fetchMealPlan(firstDayOfCurrentWeek, lastDayOfDesirePeriod)
            // Only entries strictly after currentTime are kept. They are reduced to dates, and the
            // set drops repeats, so two meals at 12:00 and 18:00 on the same day give one date. A
            // failed result becomes the LoadedError state with its cause.
            val newState = if (result.isSuccess()) {
                (currentState() as ViewState).copy(
                        state = LoadState.Loaded, days = (result.obj!!
                                .filter { it.dateTime.isAfter(currentTime) }
                                .map { it.dateTime.toLocalDate() }.toSet().toList()
                        )
                )
            } else {
                (currentState() as ViewState).copy(
                        state = LoadState.LoadedError, cause = result.cause!!
                )
            }
            updateState(newState)
        }
    }

    fun handleAction(action: PlannerEditAction) {
        // Every action is passed to the base class's onAction before it is dispatched here.
        onAction(action)
        // The cases for selection, reminder switch, mail date and initial item write into the
        // current state object in place, without updateState.
        when (action) {
            is OnItemClick -> {
                // The event is built from the old container before the field is overwritten. That
                // lets the next click report this container as the previous selection.
                sendEvent(ChangeSelection(
                        (currentState() as ViewState).previousDayContainer,
                        action.dayContainer
                ))
                (currentState() as ViewState)
                        .previousDayContainer = action.dayContainer
            }
            is OnCalendarBind -> {
                (currentState() as ViewState)
                        .previousDayContainer = action.containerOfEditedItem
            }
            is ReminderChange -> {
                (currentState() as ViewState).isMailEnabled = action.checked
            }
            is OnMailDateChange -> {
                (currentState() as ViewState).mailDateTime = action.date
            }
            is SetInitialPlannerItem -> {
                (currentState() as ViewState).plannerItem = action.plannerItem
            }
            is ReminderDisabled -> {
                // This repeats the initial fetch over the same range and rebuilds the list of
                // dates the same way.
                viewModelScope.launch {
                    val result = SmakerService.fetchMealPlan(firstDayOfCurrentWeek, lastDayOfDesirePeriod)
                    val newState = if (result.isSuccess()) {
                        (currentState() as ViewState).copy(
                                state = LoadState.Loaded, days = (result.obj!!
                                        .filter { it.dateTime.isAfter(currentTime) }
                                        .map { it.dateTime.toLocalDate() }.toSet().toList()
                                )
                        )
                    } else {
                        (currentState() as ViewState).copy(
                                state = LoadState.LoadedError, cause = result.cause!!
                        )
                    }
                    updateState(newState)
                }
            }
            is OnArrowClick -> {
                sendEvent(ScrollToMonth(action.calendar, action.month))
            }
            is OnPlanClick -> {
                // The saving event is sent first, before either save path starts.
                sendEvent(EditStateSaving.INSTANCE)

                val cookingTime = action.cookingTime
                val plannerBundle = action.plannerBundle

                // A bundle with a content identifier schedules content. A bundle without one edits
                // an existing planner item by its id.
                if (plannerBundle.contentIdentifier != null) {

                    val contentIdentifier = plannerBundle.contentIdentifier

                    viewModelScope.launch {
                        // Recipes are scheduled together with the reminder settings held in the
                        // state. Other content types send only the cooking time.
                        val result = if (contentIdentifier.type == ContentType.RECIPE) {
                            SmakerService.updateSchedule(
                                    contentIdentifier,
                                    cookingTime,
                                    (currentState() as ViewState).isMailEnabled,
                                    (currentState() as ViewState).mailDateTime,
                            )
                        } else {
                            SmakerService.planContent(contentIdentifier, cookingTime)
                        }
                        // Success ends with the EditStateReady event, while failure is stored as
                        // the Error state in the screen state instead of being sent as an event.
                        if (result.isSuccess()) {
                            sendEvent(EditStateReady.INSTANCE)
                        } else {
                            updateState(
                                    (currentState() as ViewState)
                                            .copy(state = LoadState.Error, cause = result.cause!!)
                            )
                        }
                    }
                    // The return keeps this path from falling through into the planner-item update
                    // below.
                    return
                }

                // Without a content identifier, the bundle must carry a plannerItem, or this line
                // throws a NullPointerException.
                val id = plannerBundle.plannerItem!!.id
                val isMailEnabled = (currentState() as ViewState).isMailEnabled
                // The mail date only counts while the reminder is enabled
                val mailDateTime = if (isMailEnabled) {
                    (currentState() as ViewState).mailDateTime
                } else null

                // These lists are compared element by element with finalData. If the initial item
                // in the state is null, its values are all null, so they never match the non-null
                // cookingTime.
                val initialData = listOf(
                        (currentState() as ViewState).plannerItem?.dateTime,
                        (currentState() as ViewState).plannerItem?.isMailEnabled,
                        (currentState() as ViewState).plannerItem?.mailDateTime
                )
                val finalData = listOf(
                        cookingTime,
                        isMailEnabled,
                        mailDateTime
                )

                // For example, an unchanged time with the reminder off on both sides and null mail
                // dates gives equal lists, so no request is made.
                viewModelScope.launch {
                    // No request is sent when nothing has changed
                    val result = if (initialData == finalData) {
                        null
                    } else {
                        SmakerService.updateMealPlan(id, cookingTime, isMailEnabled, mailDateTime)
                    }
                    // A null result, meaning nothing changed, counts as success here. Only a
                    // request that was sent and failed sets the Error state.
                    if (result?.isSuccess() == false) {
                        updateState(
                                (currentState() as ViewState)
                                        .copy(state = LoadState.Error, cause = result.cause!!)
                        )
                    } else {
                        // EditStateDone is sent both after a successful update and when the update
                        // was skipped.
                        sendEvent(EditStateDone.INSTANCE)
                    }
                }
            }
        }
    }
}
