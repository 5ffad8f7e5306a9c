/*
 * Reads rawIsNonRecipe from an ARecipePreview through its static getter, whose recorded signature
 * returns a String.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawIsNonRecipe.
class RawIsNonRecipeField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * A null or wrongly typed receiver throws at the cast, so callers must pass an ARecipePreview.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawIsNonRecipe(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawIsNonRecipeField = RawIsNonRecipeField(ARecipePreview::class.java, "rawIsNonRecipe", "getRawIsNonRecipe()Ljava/lang/String;")
    }
}
