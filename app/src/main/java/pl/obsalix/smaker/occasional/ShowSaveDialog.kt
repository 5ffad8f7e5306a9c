package pl.obsalix.smaker.occasional

import pl.obsalix.backend.pojo.preview.ContentPreview

/**
 * Action asking the fragment to show the save dialog for a preview.
 */
data class ShowSaveDialog(
    val item: ContentPreview
): OccasionalContentAction()
