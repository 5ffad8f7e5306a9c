/*
 * Carries the raw image id from an upload response, which cancel() parses into imageId.
 */
package pl.obsalix.backend.api.pojo.upload

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable

data class AUploadResult(
    @c_2("imageId")
    @a_2 private val rawImageId: String? = null
) : Cancelable {

    lateinit var imageId: String; private set

    /**
     * Fills the typed properties from the raw JSON values.
     */
    override fun cancel() {
        // The !! throws if parsing yields null, and imageId cannot be read before this line runs.
        imageId = parseFieldValue<String>(this, AUploadResult::rawImageId, true)!!
    }
}
