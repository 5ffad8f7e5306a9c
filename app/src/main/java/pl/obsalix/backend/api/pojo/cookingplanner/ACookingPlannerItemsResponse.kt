/*
 * Holds a list of cooking planner items: Gson fills rawItems from the items key and cancel()
 * converts it to the items list through filterValidItems. items is lateinit and can be read only
 * after cancel(), while equality, hashing and the text form use the raw list.
 */
package pl.obsalix.backend.api.pojo.cookingplanner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.filterValidItems
import pl.obsalix.backend.api.Cancelable

/**
 * List of planner items
 *
 * @property rawItems Remote raw items
 */
internal class ACookingPlannerItemsResponse : Cancelable {

    lateinit var items: ArrayList<APlannerItem>

    //raw properties
    @field:Expose
    @field:SerializedName("items")
    private val rawItems: List<APlannerItem>? = null

    // mapping raw fields to proper ones
    override fun cancel() {
        // nested cancelable
        items = filterValidItems(ACookingPlannerItemsResponse::rawItems)
    }

    // support
    // region
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ACookingPlannerItemsResponse) return false

        if (rawItems != other.rawItems) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0.
        return rawItems?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ACookingPlannerItemsResponse(rawItems=$rawItems)"
    }
    // endregion
}
