/*
 * Couples a category with the ad place of its list and maps list positions to item types. It
 * supplies content for positions that have no loaded item.
 */
package pl.obsalix.smaker.home.category

import pl.obsalix.smaker.ad.AdPlace
import pl.obsalix.backend.pojo.RecipeCategory

data class CategoryConfig(
    val category: RecipeCategory,
    val adPlace: AdPlace
) {

    companion object {

        // positions 0 and 1 hold the header and the filters, every sixth position after them an ad
        fun typeForPosition(position: Int): CategoryItemType {
            // Order matters, because position 0 would also pass the modulo test, so Header is
            // checked first. Example: 6 and 12 give Ad, and 7 gives RecipeTileView.
            return when {
                position == 0 -> CategoryItemType.Header
                position == 1 -> CategoryItemType.Filters
                position % 6 == 0 -> CategoryItemType.Ad
                else -> CategoryItemType.RecipeTileView
            }
        }
    }

    fun resolveContent(item: ListItem?, position: Int): Any? {
        // A loaded item's data always wins. The position fallback applies only to null items, and
        // Filters and recipe tiles then get null.
        if (item != null) {
            return item.data
        }
        return when (typeForPosition(position)) {
            CategoryItemType.Header -> category
            CategoryItemType.Filters -> null
            CategoryItemType.RecipeTileView -> null
            CategoryItemType.Ad -> adPlace
        }
    }

    override fun toString(): String = "Config(category=$category, adPlace=$adPlace)"
}
