package pl.obsalix.smaker.occasional

import pl.obsalix.backend.pojo.preview.ContentPreview

/**
 * View action the adapter dispatches when a content preview is tapped.
 */
data class ContentClick(
    val item: ContentPreview
): ViewAction()
