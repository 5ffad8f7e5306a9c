/*
 * Base for previews that expose an id, optional details and a PreviewType, and carry a lateinit
 * localId. Reading localId before anything assigns it throws; cancel() assigns it as the preview
 * type's apiName, an underscore and the id.
 */
package preview

import pl.obsalix.backend.paging.LocalIdHolder as PreviewDetails
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.api.pojo.cookbook.ACookbook
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.pojo.PreviewType

abstract class BasePreview(previewType: PreviewType) : LocalIdHolder, Cancelable{

    companion object {
        val COOKBOOK_CLASSES = mapOf(
                PreviewType.COOKBOOK to ACookbook::class.java
        )

        val EMPTY = PreviewSlot(1)
    }

    abstract val id: Long
    abstract val previewDetails: PreviewDetails?

    val previewType = previewType

    override lateinit var localId: String

    override fun cancel() {
        localId = "${previewType.apiName}_$id"
    }
}
