/*
 * Reads rawPreparationTime from an ARecipePreview through its static getter; the shared INSTANCE
 * records a String-returning signature.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawPreparationTime.
class RawPreparationTimeField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * Any receiver other than an ARecipePreview, null included, throws at the cast before the
     * read.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawPreparationTime(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawPreparationTimeField = RawPreparationTimeField(ARecipePreview::class.java, "rawPreparationTime", "getRawPreparationTime()Ljava/lang/String;")
    }
}
