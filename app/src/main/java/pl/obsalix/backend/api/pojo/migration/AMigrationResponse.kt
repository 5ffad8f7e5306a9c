/*
 * Wraps a list of migration items; cancel() must run before items is read, because
 * filterValidItems builds that lateinit list from rawItems only there.
 */
package pl.obsalix.backend.api.pojo.migration

import parsing.filterValidItems

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

import pl.obsalix.backend.api.Cancelable

data class AMigrationResponse(

    @field:JsonField
    @field:JsonName("items")
    private val rawItems: List<AMigrationItem>? = null
) : Cancelable {

    // Converts the raw JSON items into the typed item list.
    override fun cancel() {
        items = filterValidItems(this, AMigrationResponse::rawItems)
    }

    lateinit var items: ArrayList<AMigrationItem>
        private set
}
