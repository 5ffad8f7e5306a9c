/*
 * Models a competition from JSON: the constructor holds raw nullable strings, and cancel() turns
 * them into typed public properties. Callers must call cancel() before reading name, description
 * or regulationsUrl, because those lateinit properties throw until then. numericId stays 0 until
 * cancel() runs.
 */
package pl.obsalix.backend.api.pojo.content.recipe.create

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import parsing.parseFieldValue as parseField
import pl.obsalix.backend.api.Cancelable

data class ACompetition(

        @JsonName("id")
        @JsonField
        private val rawId: String? = null,

        @JsonName("name")
        @JsonField
        private val rawName: String? = null,

        @JsonName("description")
        @JsonField
        private val rawDescription: String? = null,

        @JsonName("regulationsUrl")
        @JsonField
        private val rawRegulationsUrl: String? = null

) : Cancelable {

    var numericId: Long = 0
    lateinit var name: String
    lateinit var description: String
    lateinit var regulationsUrl: String

    // Fills the typed properties from the raw JSON values; required values must be present.
    override fun cancel() {
        // Required, so the !! throws when parseField returns null, and the properties after it
        // stay unset.
        numericId = parseField(this, Long::class, ACompetition::rawId, true)!!
        // A missing name or description becomes an empty string, so both are always set once
        // cancel() finishes.
        name = parseField(this, String::class, ACompetition::rawName, false) ?: ""
        description = parseField(this, String::class, ACompetition::rawDescription, false) ?: ""
        regulationsUrl = parseField(this, String::class, ACompetition::rawRegulationsUrl, true)!!
    }

}
