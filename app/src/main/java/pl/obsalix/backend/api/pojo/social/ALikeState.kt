/*
 * cancel() turns the raw isLiked value into the read-only liked flag.
 */
package pl.obsalix.backend.api.pojo.social

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable

data class ALikeState(
    @c_2("isLiked")
    @a_2
    private val rawIsLiked: String? = null
) : Cancelable {

    var liked = false; private set

    /**
     * Fills the typed properties from the raw JSON values.
     */
    override fun cancel() {
        // A null parse result counts as not liked, so liked is false unless parsing yields true.
        liked = parseFieldValue<Boolean>(this, ALikeState::rawIsLiked, false)
                ?: false
    }

}
