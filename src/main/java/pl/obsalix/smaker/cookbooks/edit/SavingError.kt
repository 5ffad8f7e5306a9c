/*
 * Event for a failed save: the cause plus the item results gathered so far.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.smaker.cookbooks.edit.CookBookEditEvent

internal data class SavingError(
    val cause: Throwable,
    val partialSuccesses: ArrayList<Pair<ListItem<*>, ResultModel?>>
) : CookBookEditEvent()
