/*
 * Event asking to save the given content preview.
 */
package pl.obsalix.smaker.cookbooks.content

import pl.obsalix.backend.pojo.preview.ContentPreview

data class Save(val item: ContentPreview) : ContentItemBase()
