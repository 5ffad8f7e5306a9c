/*
 * Reads rawItems from an AUserRecipePreviewsResponse through its static getter; the recorded
 * signature returns a java.util.List.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.AUserRecipePreviewsResponse

// Property reference to AUserRecipePreviewsResponse.rawItems.
class RawItemsField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * A null or wrongly typed receiver makes the cast throw before the getter is called.
     */
    override fun get(receiver: Any?): Any? {
        return AUserRecipePreviewsResponse.getRawItems(receiver as AUserRecipePreviewsResponse)
    }

    companion object {
        @JvmField
        val INSTANCE: RawItemsField = RawItemsField(AUserRecipePreviewsResponse::class.java, "rawItems", "getRawItems()Ljava/util/List;")
    }
}
