/*
 * Event carrying the failure raised while saving cookbook edits.
 */
package pl.obsalix.smaker.cookbooks.edit

internal data class ReactOnSavingError(val cause: Throwable) : CookBookEditEvent()
