/*
 * The body that creates or renames a shopping list: just its title.
 */
package pl.obsalix.backend.api.pojo.shopping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AShoppingListModification(
    @field:Expose
    @field:SerializedName("title")
    val title: String
)
