/*
 * Reads one preparation step from JSON, and cancel() turns it into a non-null description and an
 * optional imageId.
 */
package pl.obsalix.backend.api.pojo.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable

data class APreparationStep(

    @Expose
    @SerializedName("description")
    private val rawDescription: String? = null,

    @Expose
    @SerializedName("imageId")
    private val rawImageId: String? = null
) : Cancelable {

    /**
     * Reading description before cancel() throws UninitializedPropertyAccessException. After
     * cancel() it is never null, because a null result becomes an empty string.
     */
    lateinit var description: String
    var imageId: String? = null

    // Converts the raw JSON values into the typed properties.
    override fun cancel() {
        description = parseFieldValue(String::class, APreparationStep::rawDescription) ?: ""
        imageId = parseFieldValue(String::class, APreparationStep::rawImageId)
    }
}
