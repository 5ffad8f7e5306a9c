/*
 * Casts target to AShoppingGarreLix and returns rawShopAttachmentImageId; other types throw
 * ClassCastException.
 */
package garrelix

import pl.obsalix.backend.api.pojo.shopping.paper.AShoppingGarreLix

object RawShopAttachmentImageIdAccessor {
    @JvmStatic
    fun get(target: Any): Any? = (target as AShoppingGarreLix).rawShopAttachmentImageId
}
