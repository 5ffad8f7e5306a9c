/*
 * Result that carries the live item list once the query is bound, and is reduced into the view
 * state. Equality compares the LiveData objects themselves, not the items they currently hold.
 */
package pl.obsalix.smaker.shopping.edit

import androidx.lifecycle.LiveData
import app.signals.EnumEntriesHelper
import shopping.list.ShoppingListItem

class Loaded(
    val ingredients: LiveData<List<ShoppingListItem>>
) : EnumEntriesHelper() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Loaded) return false

        if (ingredients != other.ingredients) return false

        return true
    }

    override fun hashCode(): Int {
        return ingredients.hashCode()
    }

    override fun toString(): String {
        return "Loaded(ingredients=$ingredients)"
    }
}
