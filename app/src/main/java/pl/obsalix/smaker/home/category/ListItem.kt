/*
 * Pairs a list item type with its payload and derives the key that ItemDiffCallback compares.
 */
package pl.obsalix.smaker.home.category

import pl.obsalix.backend.pojo.preview.ContentPreview

data class ListItem(
    val type: CategoryItemType,
    val data: Any?
) {
    /**
     * Computed on first access. Recipe tiles need ContentPreview data or the cast throws, and all
     * header, filters and ad items share one constant key per type.
     */
    internal val key by lazy {
        when (type) {
            CategoryItemType.Header -> "header"
            CategoryItemType.Filters -> "filters"
            CategoryItemType.RecipeTileView -> (data as ContentPreview).id.toString()
            CategoryItemType.Ad -> "ad"
        }
    }

    override fun toString(): String = "Item(type=$type, data=$data)"
}
