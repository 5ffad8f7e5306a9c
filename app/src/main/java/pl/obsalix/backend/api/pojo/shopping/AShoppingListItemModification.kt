/*
 * An item change sent to the server: a null id adds a new item, otherwise the item with that id
 * gets the name and checked state; the newer checkedModificationTime (UTC text) wins.
 */
package pl.obsalix.backend.api.pojo.shopping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AShoppingListItemModification(
    @field:Expose
    @field:SerializedName("id")
    val id: Long?,
    @field:Expose
    @field:SerializedName("name")
    val name: String,
    @field:Expose
    @field:SerializedName("isChecked")
    val isChecked: Boolean,
    @field:Expose
    @field:SerializedName("checkedModificationTime")
    val checkedModificationTime: String
)
