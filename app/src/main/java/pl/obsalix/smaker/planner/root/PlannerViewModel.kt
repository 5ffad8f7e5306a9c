/*
 * Builds the meal planner screen state. It fetches the plan from the current week's Monday onward
 * and flattens it into one list of day headers, recipes, placeholders and planning buttons that
 * covers every day up to the visible end. It then hands that list out one week at a time.
 * handleEvent turns UI events into navigation emissions, week switches or reloads. The shared
 * items list and the currentDay cursor are rebuilt together on each load. Only addDayHeader moves
 * the cursor, so headers must be added in date order.
 */
package pl.obsalix.smaker.planner.root

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.allSucceeded
import pl.obsalix.backend.api.firstFailure
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem
import planner.PlannerItemKind
import util.toSingletonList
import viewmodel.BaseViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class PlannerViewModel : BaseViewModel<PlannerViewState, PlannerAction>() {
    private val dayNames = listOf("Pon", "Wt", "Śr", "Czw", "Pt", "Sb", "Nd")
    private val now = LocalDateTime.now()
    /**
     * Monday of the current week: dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so a
     * Thursday steps back 3 days.
     */
    private val firstDayOfCurrentWeek = now.toLocalDate().run { minusDays(dayOfWeek.value - 1L) }
    /**
     * End of the fetch range: stepping back dayOfMonth days lands on the previous month's last
     * day, and then three months are added, e.g. 15 January gives 31 December and then 31 March.
     */
    private val lastDayOfDesirePeriod = now.toLocalDate().run { minusDays(dayOfMonth.toLong()).plusMonths(3) }
    private var firstDayOfWeek = firstDayOfCurrentWeek
    private var currentDay = firstDayOfCurrentWeek
    private val items = ArrayList<PlannerAdapterItem>()

    /**
     * Last day of the month two months ahead, e.g. 15 January gives 31 March; items and filler
     * days stop at this day.
     */
    private val lastVisibleDay = now.toLocalDate().plusMonths(2).run {
        withDayOfMonth(lengthOfMonth())
    }
    /**
     * The between count leaves out lastVisibleDay itself.
     */
    private val visibleDayCount = ChronoUnit.DAYS.between(firstDayOfCurrentWeek, lastVisibleDay)

    init {
        // Signed-out users never get the Loading state.
        setState(
            PlannerViewState(
                state = if (SmakerService.isUserSignedIn()) PlannerState.Loading else PlannerState.NotSignedIn
            )
        )
    }

    fun handleEvent(event: PlannerEvent) {
        logEvent(event)
        when (event) {
            is ReloadPlanner -> emit(ClearSelection.INSTANCE)
            is DeleteSwipe -> viewModelScope.launch {
                val itemId = event.id
                viewModelScope.launch { LoadPlannerItemCoroutine(itemId, this@PlannerViewModel)() }
                emit(ConfirmPlan.INSTANCE)
            }
            is OnEditSwipe -> emit(NavigateToEdit(event.plannerItem))
            is ShowPlanner -> emit(
                NavigateToDatePicker(
                    items = state.items.filter {
                        // Only day headers and recipes go to the picker; placeholders and planning
                        // buttons are dropped.
                        it.type == PlannerItemKind.HEADER || it.type == PlannerItemKind.RECIPE
                    }.map { it },
                    days = state.days
                )
            )
            is WeekChange -> {
                // The position counts weeks from the first loaded week, so position 2 means the
                // Monday two weeks later.
                firstDayOfWeek = state.firstDayOfSelectedWeek!!
                    .plusWeeks(event.position.toLong())
                val displayedItems = buildWeekItems(firstDayOfWeek, state.items)
                setState(
                    reduce(
                        state,
                        Changed(
                            itemsForSelectedWeek = displayedItems,
                            days = null,
                            spinnerPosition = event.position
                        )
                    )
                )
            }
            is OnItemClick -> emit(NavigateToContentsSlider(event.contentIdentifier))
            is ClosePlanner -> loadPlanner(state.spinnerPosition)
            is OpenPlanner -> {
                // Read before the reset below, because a new PlannerViewState would otherwise lose
                // the selected position.
                val previous = state.spinnerPosition
                setState(PlannerViewState(PlannerState.Loading))
                loadPlanner(previous)
            }
        }
    }

    internal fun loadPlanner(spinnerPosition: Int) {
        viewModelScope.launch {
            val plannerItems = SmakerService.fetchMealPlan(firstDayOfCurrentWeek, lastDayOfDesirePeriod)
            val result = plannerItems.toSingletonList()
            // The list and the day cursor are both reset so that a reload does not add to the
            // previous build.
            items.clear()
            currentDay = firstDayOfCurrentWeek
            val newState = if (result.allSucceeded()) {
                val itemsInRange = plannerItems.obj!!.filter {
                    it.dateTime.toLocalDate() <= lastVisibleDay
                }
                // Distinct dates that still have an item later than now.
                val days = itemsInRange.filter { it.dateTime.isAfter(now) }
                    .map { it.dateTime.toLocalDate() }
                    .toSet()
                    .toList()
                itemsInRange.forEach { plannerItem ->
                    while (plannerItem.dateTime.toLocalDate().isAfter(currentDay)) {
                        addDayHeader()
                        buildPlaceHolderItem()
                    }
                    // Only the first item of a day adds the header, because addDayHeader moves
                    // currentDay past that date.
                    if (plannerItem.dateTime.toLocalDate().isEqual(currentDay)) {
                        addDayHeader()
                    }
                    items += PlannerAdapterItem(
                        if (plannerItem.isContentNull) PlannerItemKind.PLACEHOLDER
                        else PlannerItemKind.RECIPE,
                        plannerItem
                    )
                }
                // Fills every remaining day through lastVisibleDay inclusive, since between
                // returns 0 on that day.
                while (ChronoUnit.DAYS.between(currentDay, lastVisibleDay) >= 0) {
                    addDayHeader()
                    buildPlaceHolderItem()
                }
                // The first display sends the whole list; later loads send only the week starting
                // at firstDayOfWeek.
                val stateState: PlannerStateChange =
                    if ((state as PlannerViewState).initialDisplay) Loaded(
                        items = items,
                        days = days,
                        period = visibleDayCount.toInt(),
                        firstDayOfSelectedWeek = firstDayOfCurrentWeek,
                        spinnerPosition = spinnerPosition
                    )
                    else Changed(
                        itemsForSelectedWeek = buildWeekItems(firstDayOfWeek, items),
                        days = days,
                        spinnerPosition = spinnerPosition
                    )
                reduce(state, stateState)
            } else {
                reduce(
                    state,
                    LoadedError(
                        result.firstFailure()?.cause!!,
                        spinnerPosition
                    )
                )
            }
            setState(newState)
        }
    }

    private fun buildPlaceHolderItem() {
        items += PlannerAdapterItem(PlannerItemKind.PLANNING_BUTTON, null)
    }

    /**
     * Returns the slice from the header for selectedWeek up to, but not including, the first item
     * dated after selectedWeek plus 6 days. For example, a header at index 10 and the next week's
     * header at 25 give items 10 to 24. Without a matching header the slice starts at 0.
     */
    private fun buildWeekItems(selectedWeek: LocalDate, items: List<PlannerAdapterItem>): ArrayList<PlannerAdapterItem> {
        val recyclerItems = arrayListOf<PlannerAdapterItem>()
        var position = 0
        var headerPosition = 0
        val endDate = selectedWeek.plusDays(6)
        for (index in items.indices) {
            if (items[index].day?.isEqual(selectedWeek) == true) headerPosition = index
            if (items[index].day?.isAfter(endDate) == true) {
                position = index
                break
            }
            position = index + 1
        }
        for (i in headerPosition until position) recyclerItems += items[i]
        return recyclerItems
    }

    private fun addDayHeader() {
        val localDate = currentDay.toString()
        // currentDay.toString() gives the yyyy-MM-dd form, so the third part is the two-digit day,
        // e.g. "05".
        val dayDate = localDate.split("-")[2]
        // Day names are indexed by the distance from Monday mod 7, so Wednesday the 5th is
        // labelled "05 Śr".
        val header = PlannerAdapterItem(
            PlannerItemKind.HEADER,
            null,
            currentDay,
            dayDate +
                    " " +
                    dayNames[(ChronoUnit.DAYS.between(firstDayOfCurrentWeek, currentDay).toInt() % 7)]
        )
        items += header
        currentDay = currentDay.plusDays(1)
    }
}
