/*
 * Reads rawLabelDate from an ARecipePreview by calling its static getter, through one shared
 * INSTANCE.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawLabelDate.
class RawLabelDateField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * The cast throws for null or any receiver that is not an ARecipePreview.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawLabelDate(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawLabelDateField = RawLabelDateField(ARecipePreview::class.java, "rawLabelDate", "getRawLabelDate()Ljava/lang/String;")
    }
}
