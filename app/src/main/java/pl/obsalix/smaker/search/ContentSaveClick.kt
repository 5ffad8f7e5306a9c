/*
 * UI event asking to save a content preview through the save dialog.
 */
package pl.obsalix.smaker.search

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ContentSaveClick(val item: ContentPreview): UiEvent()
