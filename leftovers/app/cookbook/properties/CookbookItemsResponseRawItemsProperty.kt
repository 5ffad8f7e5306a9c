/*
 * Reads the rawItems list from an ACookbookItemsResponse through one shared property-reference
 * object; the descriptor declares a java.util.List getter.
 */
package app.cookbook.properties

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.cookbook.ACookbookItemsResponse

class CookbookItemsResponseRawItemsProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature) {

    /**
     * The cast throws on a null receiver and on one that is not an ACookbookItemsResponse.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ACookbookItemsResponse).rawItems
    }

    companion object {
        @JvmField
        val INSTANCE = CookbookItemsResponseRawItemsProperty(ACookbookItemsResponse::class.java, "rawItems", "getRawItems()Ljava/util/List;")
    }
}
