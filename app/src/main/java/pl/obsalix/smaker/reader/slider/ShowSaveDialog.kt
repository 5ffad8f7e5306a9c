/*
 * CommentEvent asking to show the save dialog for one ContentPreview.
 */
package pl.obsalix.smaker.reader.slider

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ShowSaveDialog(val contentPreview: ContentPreview) : CommentEvent()
