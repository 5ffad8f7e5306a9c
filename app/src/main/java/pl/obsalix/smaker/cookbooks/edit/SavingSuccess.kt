/*
 * Event for a successful save, carrying the set of CookBookEditAction values that were saved.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.smaker.cookbooks.edit.CookBookEditEvent

internal data class SavingSuccess(
    val savingTypes: Set<CookBookEditAction>
) : CookBookEditEvent()
