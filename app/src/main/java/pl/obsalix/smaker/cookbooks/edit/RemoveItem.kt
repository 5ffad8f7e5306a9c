/*
 * Event carrying the ContentPreview that is to be removed.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.backend.pojo.preview.ContentPreview

data class RemoveItem(val contentPreview: ContentPreview) : EditStateChange()
