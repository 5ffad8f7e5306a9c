/*
 * Reads rawLabel from an ARecipePreview through its static getter, using the shared INSTANCE.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawLabel.
class RawLabelField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * The cast throws for null or any receiver that is not an ARecipePreview, so the getter never
     * sees it.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawLabel(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawLabelField = RawLabelField(ARecipePreview::class.java, "rawLabel", "getRawLabel()Ljava/lang/String;")
    }
}
