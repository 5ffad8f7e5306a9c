/*
 * Base of the multi-choice filter screen's user actions (OnOptionChoose, OnItemArrowClicked and the
 * SelectionAction singletons) that MultiChoiceViewModel.onAction dispatches on.
 */
package pl.obsalix.smaker.search.filters.multichoice

abstract class MultiChoiceAction
