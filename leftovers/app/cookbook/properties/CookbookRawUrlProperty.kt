/*
 * Reads rawUrl from an ACookbook through one shared property-reference object, which returns the
 * value untyped.
 */
package app.cookbook.properties

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.cookbook.ACookbook

class CookbookRawUrlProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ACookbook).rawUrl
    }

    /**
     * This is the shared singleton. Its descriptor names a no-argument getter that returns String.
     */
    companion object {
        @JvmField
        val INSTANCE = CookbookRawUrlProperty(ACookbook::class.java, "rawUrl", "getRawUrl()Ljava/lang/String;")
    }
}
