/*
 * Base of the single-choice filter screen's actions (an option chosen, the up click), which
 * SingleChoiceViewModel.handleAction receives.
 */
package pl.obsalix.smaker.search.filters.singlechoice

abstract class SingleChoiceAction
