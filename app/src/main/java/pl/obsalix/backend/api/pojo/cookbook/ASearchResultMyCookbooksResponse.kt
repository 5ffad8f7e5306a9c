/*
 * Holds a search result of the user's cookbooks: Gson fills rawRecipes from the items key and
 * cancel() turns it into the items list through filterValidItems. items is lateinit, so it can
 * be read only after cancel(), while equality and hashing use the raw list.
 */
package pl.obsalix.backend.api.pojo.cookbook

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.filterValidItems
import pl.obsalix.backend.api.Cancelable

/**
 * Cookbooks search result
 *
 * @property rawRecipes Remote raw cookbooks list
 */
internal class ASearchResultMyCookbooksResponse : Cancelable {

    lateinit var items: ArrayList<ACookbook>

    //raw properties
    @field:Expose
    @field:SerializedName("items")
    private val rawRecipes: List<ACookbook>? = null

    // mapping raw fields to proper ones
    override fun cancel() {
        //nested cancelable
        items = filterValidItems(ASearchResultMyCookbooksResponse::rawRecipes)
    }

    // support
    // region
    override fun toString(): String {
        return "ASearchResultMyCookbooksResponse(rawRecipes=$rawRecipes)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ASearchResultMyCookbooksResponse) return false

        if (rawRecipes != other.rawRecipes) return false

        return true
    }

    override fun hashCode(): Int {
        // A null raw list hashes to 0, while an empty list hashes to 1 under the List contract.
        return rawRecipes?.hashCode() ?: 0
    }
    // endregion
}
