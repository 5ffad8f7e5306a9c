/*
 * Reads rawTotal from an ACookbookItemsResponse through one shared property-reference object; the
 * descriptor declares the getter as returning String.
 */
package app.cookbook.properties

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.cookbook.ACookbookItemsResponse

class CookbookItemsResponseRawTotalProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature) {

    /**
     * The cast throws on a null receiver and on one that is not an ACookbookItemsResponse.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ACookbookItemsResponse).rawTotal
    }

    companion object {
        @JvmField
        val INSTANCE = CookbookItemsResponseRawTotalProperty(ACookbookItemsResponse::class.java, "rawTotal", "getRawTotal()Ljava/lang/String;")
    }
}
