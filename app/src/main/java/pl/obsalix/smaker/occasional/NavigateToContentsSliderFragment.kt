package pl.obsalix.smaker.occasional

import pl.obsalix.backend.pojo.preview.ContentPreview

/**
 * Action asking the fragment to open the slider at a preview within a database.
 */
data class NavigateToContentsSliderFragment(
    val item: ContentPreview,
    val databaseId: Int
): OccasionalContentAction()
