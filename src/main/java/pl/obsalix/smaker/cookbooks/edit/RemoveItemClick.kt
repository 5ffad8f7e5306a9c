/*
 * Event carrying the content preview whose remove button was clicked.
 */
package pl.obsalix.smaker.cookbooks.edit

import events.CookBookEditEvent
import pl.obsalix.backend.pojo.preview.ContentPreview

internal data class RemoveItemClick(
    val contentPreview: ContentPreview
) : CookBookEditEvent()
