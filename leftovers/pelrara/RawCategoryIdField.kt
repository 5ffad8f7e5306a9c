/*
 * Reads rawCategoryId from an ARecipePreview through its static getter, with one shared INSTANCE.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawCategoryId.
class RawCategoryIdField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * Passing null or anything other than an ARecipePreview makes the cast throw before the read.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawCategoryId(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawCategoryIdField = RawCategoryIdField(ARecipePreview::class.java, "rawCategoryId", "getRawCategoryId()Ljava/lang/String;")
    }
}
