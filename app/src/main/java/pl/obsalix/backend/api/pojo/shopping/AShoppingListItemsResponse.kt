/*
 * The items of one shopping list (or the items a change added or updated) as the server sends
 * them. Call cancel() before reading items, which keeps the valid entries of the raw list.
 */
package pl.obsalix.backend.api.pojo.shopping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.filterValidItems
import pl.obsalix.backend.api.Cancelable

class AShoppingListItemsResponse : Cancelable {

    @field:Expose
    @field:SerializedName("items")
    private val rawItems: List<AShoppingListItem>? = null

    lateinit var items: ArrayList<AShoppingListItem>
        private set

    override fun cancel() {
        items = filterValidItems(AShoppingListItemsResponse::rawItems)
    }
}
