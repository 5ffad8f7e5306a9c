/*
 * Reads rawId from an ACookbook through one shared property-reference object, which returns the
 * value untyped.
 */
package app.cookbook.properties

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.cookbook.ACookbook

class CookbookRawIdProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ACookbook).rawId
    }

    companion object {
        /**
         * This is the shared singleton. Its descriptor names a no-argument getter that returns
         * String.
         */
        @JvmField
        val INSTANCE = CookbookRawIdProperty(ACookbook::class.java, "rawId", "getRawId()Ljava/lang/String;")
    }
}
