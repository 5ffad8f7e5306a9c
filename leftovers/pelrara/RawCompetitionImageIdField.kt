/*
 * Reads rawCompetitionImageId from an ARecipePreview through its static getter; the shared
 * INSTANCE records a String-returning signature.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawCompetitionImageId.
class RawCompetitionImageIdField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * Any receiver other than an ARecipePreview, null included, makes the cast throw before the
     * read.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawCompetitionImageId(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawCompetitionImageIdField = RawCompetitionImageIdField(ARecipePreview::class.java, "rawCompetitionImageId", "getRawCompetitionImageId()Ljava/lang/String;")
    }
}
