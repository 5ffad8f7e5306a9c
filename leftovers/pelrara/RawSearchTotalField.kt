/*
 * Reads rawTotal from an ASearchResultPreviewsResponse, unlike RawUserTotalField, which reads the
 * same-named value from AUserRecipePreviewsResponse.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ASearchResultPreviewsResponse

// Property reference to ASearchResultPreviewsResponse.rawTotal.
class RawSearchTotalField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * The cast throws for null or any non-ASearchResultPreviewsResponse receiver before the getter
     * runs.
     */
    override fun get(receiver: Any?): Any? {
        return ASearchResultPreviewsResponse.getRawTotal(receiver as ASearchResultPreviewsResponse)
    }

    companion object {
        @JvmField
        val INSTANCE: RawSearchTotalField = RawSearchTotalField(ASearchResultPreviewsResponse::class.java, "rawTotal", "getRawTotal()Ljava/lang/String;")
    }
}
