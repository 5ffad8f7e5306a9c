/*
 * Reads rawCopyCount from an ACookbook through one shared property-reference object; the
 * descriptor declares the getter as returning String.
 */
package app.cookbook.properties

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.cookbook.ACookbook

class CookbookRawCopyCountProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature) {

    /**
     * The cast throws on a null receiver and on one that is not an ACookbook.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ACookbook).rawCopyCount
    }

    companion object {
        @JvmField
        val INSTANCE = CookbookRawCopyCountProperty(ACookbook::class.java, "rawCopyCount", "getRawCopyCount()Ljava/lang/String;")
    }
}
