/*
 * Implements DiffUtil.Callback for several list kinds, with mode choosing how rows are cast and
 * matched. Mode 0 matches ProfileItem rows by id, mode 1 matches ContentItemModel by id, mode 2
 * handles filter rows, mode 3 recipes, mode 4 shopping items, and any other mode matches tiles by
 * lazy key. DiffUtil passes positions into oldData and newData, so each list must hold only the
 * type its mode casts to, or a ClassCastException follows.
 */
package pl.obsalix.smaker.profile

import androidx.recyclerview.widget.DiffUtil
import ingredients.ContentItemModel
import pl.obsalix.smaker.search.filters.list.FilterItem
import pl.obsalix.smaker.search.filters.list.FilterListType
import pl.obsalix.smaker.search.filters.list.FilterTypeHolder
import home.items.Item
import app.shopping.ui.ShoppingListItem
import app.tiles.TileItem

// The mode selects which kind of list items is being compared.
class ItemDiffCallback(
    val mode: Int,
    val newData: List<*>,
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
            // their filter types are the same instance (===). For example, Photo against
            // SelectFilter gives false, and so do two SelectFilters holding different type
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
                        val oldCategory = (oldData[oldItemPosition] as FilterItem).filter.type
                        if (oldCategory === (newData[newItemPosition] as FilterItem).filter.type) {
                            return true
                        }
                    }
                    return false
                }
                return true
            }
            3 -> {
                return (oldData[oldItemPosition] as Item).adapter.value ==
                    (newData[newItemPosition] as Item).adapter.value
            }
            4 -> {
                return (oldData[oldItemPosition] as ShoppingListItem).state.value ==
                    (newData[newItemPosition] as ShoppingListItem).state.value
            }
            else -> {
                return (oldData[oldItemPosition] as TileItem).actions.value ==
                    (newData[newItemPosition] as TileItem).actions.value
            }
        }
    }

    override fun getNewListSize(): Int = newData.size

    override fun getOldListSize(): Int = oldData.size
}
