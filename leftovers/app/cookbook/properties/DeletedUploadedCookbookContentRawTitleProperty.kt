/*
 * Reads rawTitle from an ADeletedUploadedCookbookContent through one shared property-reference
 * object, which returns the value untyped.
 */
package app.cookbook.properties

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.cookbook.ADeletedUploadedCookbookContent

class DeletedUploadedCookbookContentRawTitleProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature) {

    /**
     * A null receiver, or one that is not an ADeletedUploadedCookbookContent, makes this cast
     * throw.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as ADeletedUploadedCookbookContent).rawTitle
    }

    /**
     * This is the shared singleton. Its descriptor names a no-argument getter that returns String.
     */
    companion object {
        @JvmField
        val INSTANCE = DeletedUploadedCookbookContentRawTitleProperty(ADeletedUploadedCookbookContent::class.java, "rawTitle", "getRawTitle()Ljava/lang/String;")
    }
}
