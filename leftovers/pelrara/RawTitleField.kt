/*
 * Reads rawTitle from an ARecipePreview through its static getter, with one shared INSTANCE.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawTitle.
class RawTitleField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * A receiver that is null or not an ARecipePreview makes the cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawTitle(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawTitleField = RawTitleField(ARecipePreview::class.java, "rawTitle", "getRawTitle()Ljava/lang/String;")
    }
}
