/*
 * Reads a named ingredient group from JSON. cancel() sets the lateinit name and ingredients, and
 * both stay unset until it runs.
 */
package pl.obsalix.backend.api.pojo.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable

data class AIngredientsGroup(

    @Expose
    @SerializedName("name")
    private val rawName: String? = null,

    @Expose
    @SerializedName("ingredients")
    private val rawIngredients: List<String?>? = null
) : Cancelable {

    lateinit var name: String
    lateinit var ingredients: List<String>

    // Converts the raw JSON values into the typed properties.
    override fun cancel() {
        name = parseFieldValue(String::class, AIngredientsGroup::rawName) ?: ""
        // Null and blank entries are dropped, so ["2 eggs", null, " "] becomes ["2 eggs"]. A
        // missing list becomes an empty list.
        ingredients = rawIngredients
            ?.filterNotNull()
            ?.filterNot(String::isBlank)
            ?: emptyList()
    }

}
