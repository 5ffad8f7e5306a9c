/*
 * Reads rawTitle from an ACookbook through one shared property-reference object, which returns the
 * value untyped.
 */
package app.cookbook.properties

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.cookbook.ACookbook

class CookbookRawTitleProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature) {

    /**
     * A null receiver, or one that is not an ACookbook, makes the cast throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ACookbook).rawTitle
    }

    companion object {
        @JvmField
        val INSTANCE = CookbookRawTitleProperty(ACookbook::class.java, "rawTitle", "getRawTitle()Ljava/lang/String;")
    }
}
