/*
 * Reads rawAuthor from an ARecipePreview through its static getter; the recorded signature returns
 * an AUser, not a String.
 */
package pelrara

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview

// Property reference to ARecipePreview.rawAuthor.
class RawAuthorField(c: Class<*>, s: String, signature: String) : p_2(c, s, signature) {
    /**
     * The cast throws for null or any receiver that is not an ARecipePreview.
     */
    override fun get(receiver: Any?): Any? {
        return ARecipePreview.getRawAuthor(receiver as ARecipePreview)
    }

    companion object {
        @JvmField
        val INSTANCE: RawAuthorField = RawAuthorField(ARecipePreview::class.java, "rawAuthor", "getRawAuthor()Lpl/obsalix/backend/api/pojo/user/AUser;")
    }
}
