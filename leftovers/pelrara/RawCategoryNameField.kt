/*
 * Reads rawCategoryName from an ARecipePreview through its static getter, using the shared
 * INSTANCE.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawCategoryName.
class RawCategoryNameField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * A null or non-ARecipePreview receiver makes the cast throw before the getter runs.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawCategoryName(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawCategoryNameField = RawCategoryNameField(ARecipePreview::class.java, "rawCategoryName", "getRawCategoryName()Ljava/lang/String;")
    }
}
