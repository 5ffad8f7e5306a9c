/*
 * Reads rawId from an ARecipePreview through its static getter, using the shared INSTANCE.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawId.
class RawIdField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * The cast throws for null or any non-ARecipePreview receiver before the getter is called.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawId(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawIdField = RawIdField(ARecipePreview::class.java, "rawId", "getRawId()Ljava/lang/String;")
    }
}
