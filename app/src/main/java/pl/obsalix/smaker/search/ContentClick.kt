/*
 * UI event for a tapped content preview, opened in the contents slider.
 */
package pl.obsalix.smaker.search

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ContentClick(val item: ContentPreview): UiEvent()
