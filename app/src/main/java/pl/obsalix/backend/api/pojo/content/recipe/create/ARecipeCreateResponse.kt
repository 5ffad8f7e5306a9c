/*
 * Reads the id of a newly created recipe from the JSON string recipeId. cancel() converts it to a
 * Long; until then recipeId stays 0.
 */
package pl.obsalix.backend.api.pojo.content.recipe.create

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import parsing.parseFieldValue as parseField
import pl.obsalix.backend.api.Cancelable

data class ARecipeCreateResponse(

        @JsonName("recipeId")
        @JsonField
        private val rawRecipeId: String? = null

) : Cancelable {

    var recipeId: Long = 0

    // Fills the typed recipe id from the raw JSON value; it must be present.
    override fun cancel() {
        // Required, so the !! throws when parseField returns null.
        recipeId = parseField(this, Long::class, ARecipeCreateResponse::rawRecipeId, true)!!
    }
}
