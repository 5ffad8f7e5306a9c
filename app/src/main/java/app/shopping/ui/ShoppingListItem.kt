/*
 * Pairs a view type with optional shopping paper data for one list row.
 */
package app.shopping.ui

import app.shopping.ShoppingGarreLix
import shopping.ShoppingListItemType
import pl.obsalix.smaker.search.result.SearchResultInvoker

data class ShoppingListItem(val type: ShoppingListItemType, val data: ShoppingGarreLix?) {

    val state = lazy(SearchResultInvoker(this, 5))

    /**
     * Prints as Item with only type and data, leaving state out.
     */
    override fun toString(): String = "Item(type=$type, data=$data)"

}
