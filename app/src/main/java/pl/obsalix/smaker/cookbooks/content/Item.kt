/*
 * List entry pairing a ContentItemType with its payload and an id for telling entries apart.
 */
package pl.obsalix.smaker.cookbooks.content

import pl.obsalix.backend.pojo.preview.ContentPreview

data class Item(val type: ContentItemType, val data: Any?) {
    /**
     * Content items take the preview's localId, so their data must be a ContentPreview or the cast
     * throws; every header shares one id, as does every ad.
     */
    val localId = when (type) {
        ContentItemType.ContentItem -> {
            (data as ContentPreview).localId
        }
        ContentItemType.Header -> "header"
        ContentItemType.Ad -> "ad"
    }

}
