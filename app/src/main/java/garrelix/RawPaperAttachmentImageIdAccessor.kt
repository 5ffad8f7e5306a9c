/*
 * Casts target to AShoppingGarreLix and returns rawPaperAttachmentImageId; other types throw
 * ClassCastException.
 */
package garrelix

import pl.obsalix.backend.api.pojo.shopping.paper.AShoppingGarreLix

object RawPaperAttachmentImageIdAccessor {
    @JvmStatic
    fun get(target: Any): Any? = (target as AShoppingGarreLix).rawPaperAttachmentImageId
}
