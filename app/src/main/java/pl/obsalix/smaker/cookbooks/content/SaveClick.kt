/*
 * App action holding the ContentPreview a save click was made on.
 */
package pl.obsalix.smaker.cookbooks.content

import app.util.AppUtils as AppAction
import pl.obsalix.backend.pojo.preview.ContentPreview

data class SaveClick(val contentPreview: ContentPreview) : AppAction()
