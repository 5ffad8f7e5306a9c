/*
 * Event for a failed save: the cause plus the CookBookEditAction values that did succeed.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.smaker.cookbooks.edit.CookBookEditEvent

internal data class SavingError(
    val cause: Throwable,
    val partialSuccesses: List<CookBookEditAction>
) : CookBookEditEvent()
