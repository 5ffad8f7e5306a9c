/*
 * A HomeNavigationAction carrying the ContentPreview that the save dialog acts on.
 */
package pl.obsalix.smaker.home

import pl.obsalix.backend.pojo.preview.ContentPreview

internal data class ShowSaveDialog(
    val contentPreview: ContentPreview,
) : HomeNavigationAction()
