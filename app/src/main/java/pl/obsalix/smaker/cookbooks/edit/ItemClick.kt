/*
 * Event carrying the content preview whose tile was clicked while editing.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.smaker.cookbooks.edit.CookBookEditEvent
import pl.obsalix.backend.pojo.preview.ContentPreview

internal data class ItemClick(
    val contentPreview: ContentPreview
) : CookBookEditEvent()
