/*
 * The user's shopping lists as the server sends them. Call cancel() before reading items, which
 * keeps the valid entries of the raw list.
 */
package pl.obsalix.backend.api.pojo.shopping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.filterValidItems
import pl.obsalix.backend.api.Cancelable

class AShoppingListsResponse : Cancelable {

    @field:Expose
    @field:SerializedName("items")
    private val rawItems: List<AShoppingList>? = null

    lateinit var items: ArrayList<AShoppingList>
        private set

    override fun cancel() {
        items = filterValidItems(AShoppingListsResponse::rawItems)
    }
}
