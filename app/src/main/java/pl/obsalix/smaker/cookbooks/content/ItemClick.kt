/*
 * Action raised when a content tile is tapped, carrying its preview.
 */
package pl.obsalix.smaker.cookbooks.content

import app.util.AppUtils
import pl.obsalix.backend.pojo.preview.ContentPreview

data class ItemClick(val contentPreview: ContentPreview) : AppUtils()
