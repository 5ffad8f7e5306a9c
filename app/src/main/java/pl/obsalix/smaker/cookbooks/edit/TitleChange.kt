/*
 * Edit event carrying a new cookbook title, where a null value is allowed; TitleChange2 carries
 * the same title into the state reducer as an immutable value compared by content.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.smaker.cookbooks.edit.CookBookEditEvent

data class TitleChange(val value: String?) : CookBookEditEvent()

data class TitleChange2(val title: String?) : EditStateChange()
