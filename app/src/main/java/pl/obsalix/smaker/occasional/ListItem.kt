/*
 * Wraps one list entry, either a content preview or an ad, and derives an identifier for it.
 */
package pl.obsalix.smaker.occasional

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ListItem(
    val type: OccasionalItemType,
    val data: Any?
) {
    val localId = when (type) {
        // Content items must carry a ContentPreview, or this cast fails when the item is built.
        // Every ad shares the single identifier "ad".
        OccasionalItemType.Content -> (data as ContentPreview).localId
        OccasionalItemType.Ad -> "ad"
    }

    override fun toString() = "Item(type=$type, data=$data)"
}
