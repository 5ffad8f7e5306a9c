/*
 * Holds the tag tree and competition list from a JSON response. cancel() copies the nullable raw
 * lists into the ArrayList properties, which must not be read before cancel() has run.
 */
package pl.obsalix.backend.api.pojo.content.recipe.create

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import parsing.filterValidItems as parseList
import pl.obsalix.backend.api.Cancelable

data class APreProcessRecipeResponse(

        @JsonName("tags")
        @JsonField
        private val rawTags: List<ARecipeTagFirstLevel>? = null,

        @JsonName("competitions")
        @JsonField
        private val rawCompetitions: List<ACompetition>? = null

) : Cancelable {

    /**
     * Both lists throw UninitializedPropertyAccessException if they are read before cancel().
     */
    lateinit var tags: ArrayList<ARecipeTagFirstLevel>
    lateinit var competitions: ArrayList<ACompetition>

    // Fills the typed lists from the raw JSON lists.
    override fun cancel() {
        tags = parseList(this, APreProcessRecipeResponse::rawTags)
        competitions = parseList(this, APreProcessRecipeResponse::rawCompetitions)
    }

}
