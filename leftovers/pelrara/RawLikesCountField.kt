/*
 * Reads rawLikesCount from an ARecipePreview through its static getter; its recorded signature
 * returns a String.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawLikesCount.
class RawLikesCountField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * A null or non-ARecipePreview receiver makes the cast throw before the getter is called.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawLikesCount(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawLikesCountField = RawLikesCountField(ARecipePreview::class.java, "rawLikesCount", "getRawLikesCount()Ljava/lang/String;")
    }
}
