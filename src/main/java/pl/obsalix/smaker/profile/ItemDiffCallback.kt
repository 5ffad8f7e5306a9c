/*
 * Implements DiffUtil.Callback for several list kinds, with mode choosing how rows are cast and
 * matched. Mode 0 matches ProfileItem rows by id, mode 1 matches ContentItemModel by id, mode 2
 * handles filter rows, mode 3 recipes, mode 4 shopping items, and any other mode matches tiles by
 * diffKey. DiffUtil passes positions into oldData and newData, so each list must hold only the
 * type its mode casts to, or a ClassCastException follows.
 */
package pl.obsalix.smaker.profile

import androidx.recyclerview.widget.DiffUtil
import ingredients.ContentItemModel
import pl.obsalix.smaker.search.filters.list.FilterItem
import pl.obsalix.smaker.search.filters.list.FilterListType
import pl.obsalix.smaker.search.filters.list.FilterTypeHolder
import home.items.RecipeListItem
import app.shopping.ui.ShoppingListItem
import app.tiles.TileItem

// The mode selects which kind of list items is being compared.
class ItemDiffCallback(
    val mode: Int,
    val newData: ArrayList<*>,
    val oldData: List<*>,
) : DiffUtil.Callback() {

    /**
     * Mode 1 compares only the content field, so changes elsewhere in a ContentItemModel don't
     * count as a change; every other mode relies on the items' own equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (mode) {
            1 -> (oldData[oldItemPosition] as ContentItemModel).content ==
                (newData[newItemPosition] as ContentItemModel).content
            else -> oldData[oldItemPosition] == newData[newItemPosition]
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        when (mode) {
            0 -> {
                return (oldData[oldItemPosition] as ProfileItem).id == (newData[newItemPosition] as ProfileItem).id
            }
            1 -> {
                return (oldData[oldItemPosition] as ContentItemModel).id ==
                    (newData[newItemPosition] as ContentItemModel).id
            }
            // Two Photo rows always match. Otherwise rows match only if both are SelectFilter and
            // their filter categories are the same instance (===). For example, Photo against
            // SelectFilter gives false, and so do two SelectFilters holding different category
            // objects.
            2 -> {
                val photo = FilterListType.Photo
                if ((oldData[oldItemPosition] as FilterTypeHolder).type != photo ||
                    (newData[newItemPosition] as FilterTypeHolder).type != photo
                ) {
                    val selectFilter = FilterListType.SelectFilter
                    if ((oldData[oldItemPosition] as FilterTypeHolder).type == selectFilter &&
                        (newData[newItemPosition] as FilterTypeHolder).type == selectFilter
                    ) {
                        val oldCategory = (oldData[oldItemPosition] as FilterItem).filter.category
                        if (oldCategory === (newData[newItemPosition] as FilterItem).filter.category) {
                            return true
                        }
                    }
                    return false
                }
                return true
            }
            3 -> {
                return (oldData[oldItemPosition] as RecipeListItem).diffKey ==
                    (newData[newItemPosition] as RecipeListItem).diffKey
            }
            4 -> {
                return (oldData[oldItemPosition] as ShoppingListItem).diffKey ==
                    (newData[newItemPosition] as ShoppingListItem).diffKey
            }
            else -> {
                return (oldData[oldItemPosition] as TileItem).diffKey ==
                    (newData[newItemPosition] as TileItem).diffKey
            }
        }
    }

    override fun getNewListSize(): Int = newData.size

    override fun getOldListSize(): Int = oldData.size
}
