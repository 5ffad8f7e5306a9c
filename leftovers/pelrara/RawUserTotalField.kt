/*
 * Reads rawTotal from an AUserRecipePreviewsResponse, unlike RawSearchTotalField, which reads the
 * same-named value from ASearchResultPreviewsResponse.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.AUserRecipePreviewsResponse

// Property reference to AUserRecipePreviewsResponse.rawTotal.
class RawUserTotalField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * The cast throws for null or any non-AUserRecipePreviewsResponse receiver before the read.
     */
    override fun get(receiver: Any?): Any? {
        return AUserRecipePreviewsResponse.getRawTotal(receiver as AUserRecipePreviewsResponse)
    }

    companion object {
        @JvmField
        val INSTANCE: RawUserTotalField = RawUserTotalField(AUserRecipePreviewsResponse::class.java, "rawTotal", "getRawTotal()Ljava/lang/String;")
    }
}
