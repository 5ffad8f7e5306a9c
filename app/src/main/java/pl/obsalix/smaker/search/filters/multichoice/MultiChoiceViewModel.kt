/*
 * Holds the state of a two-level multiple-choice filter screen, where each first-level option
 * groups its second-level options as a list of item models. The constructor builds these groups
 * from the bundle's filter and earlier selection, then publishes the first view state. Each user
 * action replaces the items map with updated copies. It then republishes a flattened list from
 * buildDisplayLists, plus the selection from collectSelections when checks change. The selectAll
 * action instead sends the collected selection back as the result.
 */
package pl.obsalix.smaker.search.filters.multichoice

import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.backend.pojo.filter.FilterOption
import pl.obsalix.backend.pojo.filter.FilterSecondLevelOption
import pl.obsalix.smaker.search.filters.list.FilterUpdateBundle
import viewmodel.BaseViewModel

class MultiChoiceViewModel(
    val bundle: MultiChoiceBundle
) : BaseViewModel<ViewState, Any>() {

    // Each first-level option maps to its second-level items followed by its own header item.
    var items: Map<FilterFirstLevelOption, List<ListItem>>

    init {
        val filter = bundle.filter
        val selectedOptions = bundle.selected
        // A second-level item starts checked when it or its parent was already selected, so a
        // selected parent pre-checks all its children.
        items = filter.options.associateWith { firstLevel ->
            val secondItems = firstLevel.options.map { second ->
                SecondLevelItem(second, (firstLevel in selectedOptions) || second in selectedOptions, bundle.keepUnfold)
            }
            // A parent without children has nothing to derive a state from, so it is Checked only
            // when it was selected itself; computeCheckState would give Unchecked for it.
            val state = if (firstLevel.options.isEmpty() && firstLevel in selectedOptions) CheckState.Checked else computeCheckState(firstLevel, secondItems)
            secondItems + FirstLevelItem(firstLevel, state, keepUnfolded = bundle.keepUnfold, isUnfolded = bundle.keepUnfold)
        }
        setState(ViewState(filter.name, selectedOptions, buildDisplayLists(items)))
    }

    /**
     * Derives a parent's state from its children: none checked gives Unchecked, all of the
     * parent's option uids checked gives Checked, and anything in between gives Indeterminate. For
     * example, 2 of 3 checked children give Indeterminate.
     */
    fun computeCheckState(firstLevel: FilterFirstLevelOption, secondItems: List<SecondLevelItem>): CheckState {
        val checkedUids = secondItems.filter { it.isChecked }.map { it.secondLevelOption.uid }
        if (checkedUids.isEmpty()) return CheckState.Unchecked
        val allUids = firstLevel.options.map { it.uid }
        return if (checkedUids.containsAll(allUids)) CheckState.Checked else CheckState.Indeterminate
    }

    /**
     * In each group, a Checked parent stands for the whole group and is reported alone; otherwise
     * only the checked children are reported. For example, a Checked parent with 3 children yields
     * one option, while an Indeterminate parent with 2 checked children yields those 2.
     */
    fun collectSelections(map: Map<FilterFirstLevelOption, List<ListItem>>): List<FilterOption> =
        map.map { (_, list) ->
            val parents = list.filterIsInstance<FirstLevelItem>().filter { it.state == CheckState.Checked }
            if (parents.isEmpty()) list.filterIsInstance<SecondLevelItem>().filter { it.isChecked }.map { it.secondLevelOption }
            else parents.map { it.firstLevelOption }
        }.flatten()

    // Visible second-level items come before the first-level items of each group.
    fun buildDisplayLists(map: Map<FilterFirstLevelOption, List<ListItem>>): List<ListItem> =
        map.map { (_, list) ->
            list.filterIsInstance<SecondLevelItem>().filter { it.isVisible } + list.filterIsInstance<FirstLevelItem>()
        }.flatten()

    fun onAction(action: MultiChoiceAction) {
        logEvent(action)
        when (action) {
            SelectionAction.selectAll -> {
                val option = collectSelections(items)
                val updateOption = FilterUpdateBundle(bundle.filter, option)
                sendEvent(SetResultAndUp(updateOption))
            }
            is OnItemArrowClicked -> {
                val map = items.toMutableMap()

                // The cast throws ClassCastException unless the arrow belongs to a first-level
                // option, whose group is then folded or unfolded with its check states left
                // unchanged.
                val key = action.item as FilterFirstLevelOption
                val list = requireNotNull(map[key]).map { item ->
                    when (item) {
                        is FirstLevelItem -> item.copy(isUnfolded = action.isUnfolding)
                        is SecondLevelItem -> item.copy(isVisible = action.isUnfolding)
                        else -> item
                    }
                }
                map[key] = list
                items = map
                setState(currentState.copy(adapterItems = buildDisplayLists(items)))
            }
            // Clearing unchecks every item but keeps the fold state, and it sets the current
            // selection to empty directly.
            SelectionAction.clearAll -> {
                items = items.map { (key, list) ->
                    key to list.map { item ->
                        when (item) {
                            is FirstLevelItem -> item.copy(state = CheckState.Unchecked)
                            is SecondLevelItem -> item.copy(isChecked = false)
                            else -> item
                        }
                    }
                }.toMap()
                setState(currentState.copy(adapterItems = buildDisplayLists(items), currentSelection = emptyList()))
            }
            is OnOptionChoose -> {
                val option = action.item; val isChecked = action.isChecked
                when (option) {
                    is FilterFirstLevelOption -> {
                        val map = items.toMutableMap()

                        // Checking or unchecking a parent gives all its children the same value,
                        // so the parent is never Indeterminate after this branch.
                        val list = requireNotNull(map[option]).map { item ->
                            when (item) {
                                is FirstLevelItem -> item.copy(state = if (isChecked) CheckState.Checked else CheckState.Unchecked)
                                is SecondLevelItem -> item.copy(isChecked = isChecked)
                                else -> item
                            }
                        }
                        map[option] = list
                        items = map
                        setState(currentState.copy(adapterItems = buildDisplayLists(items), currentSelection = collectSelections(items)))
                    }
                    else -> {
                        val secondLevelOption = option as FilterSecondLevelOption
                        val map = items.toMutableMap()
                        // The owning group is found by matching uid; first throws
                        // NoSuchElementException if no parent has that uid.
                        val key = map.keys.first { it.uid == secondLevelOption.firstLevelUid }
                        val secondItems = requireNotNull(map[key]).filterIsInstance<SecondLevelItem>().map { item ->
                            if (item.secondLevelOption == secondLevelOption) item.copy(isChecked = isChecked) else item
                        }
                        val firstItems = requireNotNull(map[key]).filterIsInstance<FirstLevelItem>()
                        // The group is rebuilt with the children first, then its parent with a
                        // state recomputed from the updated children, in the same order as init.
                        map[key] = secondItems + firstItems.first().copy(state = computeCheckState(key, secondItems))
                        items = map
                        setState(currentState.copy(adapterItems = buildDisplayLists(items), currentSelection = collectSelections(items)))
                    }
                }
            }
        }
    }
}
