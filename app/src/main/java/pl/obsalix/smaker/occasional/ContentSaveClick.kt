package pl.obsalix.smaker.occasional

import pl.obsalix.backend.pojo.preview.ContentPreview

/**
 * View action the adapter dispatches when a preview's save control is tapped.
 */
data class ContentSaveClick(
    val item: ContentPreview
): ViewAction()
