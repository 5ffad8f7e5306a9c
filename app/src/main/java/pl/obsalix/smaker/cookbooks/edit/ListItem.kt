/*
 * Row model for the edit list, either a content row wrapping a ContentPreview or a header.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ListItem(
        val type: EditItemType,
        val data: Any?,
) {
    /**
     * All headers share the fixed id header, and a ContentItem whose data isn't a ContentPreview
     * throws during construction.
     */
    val localId: String = when(type) {
        EditItemType.ContentItem -> (data as ContentPreview).localId
        EditItemType.Header -> "header"
    }

    override fun toString(): String {
        return "Item(type=$type, data=$data)"
    }
}
