/*
 * Edit event carrying a new cookbook title, where a null value is allowed.
 */
package pl.obsalix.smaker.cookbooks.edit

import event.CookBookEditEvent

data class TitleChange(val value: String?) : CookBookEditEvent()
