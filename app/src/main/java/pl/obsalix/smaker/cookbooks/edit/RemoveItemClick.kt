/*
 * Event carrying the content preview whose remove button was clicked.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.smaker.cookbooks.edit.CookBookEditEvent
import pl.obsalix.backend.pojo.preview.ContentPreview

internal data class RemoveItemClick(
    val contentPreview: ContentPreview
) : CookBookEditEvent()
