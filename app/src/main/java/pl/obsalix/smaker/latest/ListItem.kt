/*
 * One row of the latest list, holding either content or an ad.
 */
package pl.obsalix.smaker.latest

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ListItem(val type: LatestItemType, val data: Any?) {
    /**
     * Computed on construction: Content data must be a non-null ContentPreview or construction
     * throws, and every ad shares the id "ad".
     */
    val localId =
        when (type) {
            LatestItemType.Content -> (data as ContentPreview).localId
            LatestItemType.Ad -> "ad"
        }

    override fun toString(): String = "Item(type=$type, data=$data)"
}
