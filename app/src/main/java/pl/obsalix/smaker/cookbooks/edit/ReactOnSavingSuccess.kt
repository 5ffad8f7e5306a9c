/*
 * Event with the succeeded save kinds and the back counter for cookbook removal.
 */
package pl.obsalix.smaker.cookbooks.edit

internal data class ReactOnSavingSuccess(
  val savingTypes: Set<CookBookEditAction>,
  val backCounterOnCookBookRemove: Int,
) : CookBookEditEvent()
