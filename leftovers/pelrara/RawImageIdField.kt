/*
 * Reads rawImageId from an ARecipePreview through its static getter, reached via the shared
 * INSTANCE.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawImageId.
class RawImageIdField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * The cast rejects null and any non-ARecipePreview receiver by throwing before the getter
     * runs.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawImageId(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawImageIdField = RawImageIdField(ARecipePreview::class.java, "rawImageId", "getRawImageId()Ljava/lang/String;")
    }
}
