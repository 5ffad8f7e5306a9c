/*
 * Reads rawRecipes from an ASearchResultPreviewsResponse through its static getter; the recorded
 * signature returns a java.util.List.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ASearchResultPreviewsResponse

// Property reference to ASearchResultPreviewsResponse.rawRecipes.
class RawRecipesField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * The receiver must be an ASearchResultPreviewsResponse; null or any other type makes the cast
     * throw.
     */
    override fun get(receiver: Any?): Any? {
        return ASearchResultPreviewsResponse.getRawRecipes(receiver as ASearchResultPreviewsResponse)
    }

    companion object {
        @JvmField
        val INSTANCE: RawRecipesField = RawRecipesField(ASearchResultPreviewsResponse::class.java, "rawRecipes", "getRawRecipes()Ljava/util/List;")
    }
}
