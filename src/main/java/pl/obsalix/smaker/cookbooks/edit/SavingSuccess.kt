/*
 * Event for a successful save, carrying the set of CookbookItemSaving values.
 */
package pl.obsalix.smaker.cookbooks.edit

import events.CookBookEditEvent

internal data class SavingSuccess(
    val savingTypes: Set<CookbookItemSaving>
) : CookBookEditEvent()
