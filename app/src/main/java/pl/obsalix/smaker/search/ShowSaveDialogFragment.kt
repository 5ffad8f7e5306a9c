/*
 * Event asking SearchFragment to show the content preview dialog for item; toString prints it as
 * ShowSaveDialog.
 */
package pl.obsalix.smaker.search

import pl.obsalix.backend.pojo.preview.ContentPreview

internal data class ShowSaveDialogFragment(val item: ContentPreview) : SearchState() {
    override fun toString(): String {
        return "ShowSaveDialog(item=$item)"
    }
}
