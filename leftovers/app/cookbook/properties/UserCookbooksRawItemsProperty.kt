/*
 * Reads the rawItems list from an AUserCookbooksResponse through one shared property-reference
 * object; the descriptor declares a java.util.List getter.
 */
package app.cookbook.properties

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.cookbook.AUserCookbooksResponse

class UserCookbooksRawItemsProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature) {

    /**
     * The cast throws on a null receiver and on one that is not an AUserCookbooksResponse.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as AUserCookbooksResponse).rawItems
    }

    companion object {
        @JvmField
        val INSTANCE = UserCookbooksRawItemsProperty(AUserCookbooksResponse::class.java, "rawItems", "getRawItems()Ljava/util/List;")
    }
}
