/*
 * Reads the rawRecipes list from an ASearchResultMyCookbooksResponse through one shared
 * property-reference object; the descriptor declares a java.util.List getter.
 */
package app.cookbook.properties

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.cookbook.ASearchResultMyCookbooksResponse

class SearchResultMyCookbooksRawRecipesProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature) {

    /**
     * A null receiver, or one that is not an ASearchResultMyCookbooksResponse, makes this cast
     * throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ASearchResultMyCookbooksResponse).rawRecipes
    }

    companion object {
        @JvmField
        val INSTANCE = SearchResultMyCookbooksRawRecipesProperty(ASearchResultMyCookbooksResponse::class.java, "rawRecipes", "getRawRecipes()Ljava/util/List;")
    }
}
