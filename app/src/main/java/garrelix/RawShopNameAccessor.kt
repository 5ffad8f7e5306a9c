/*
 * Casts target to AShoppingGarreLix and returns rawShopName; other types throw
 * ClassCastException.
 */
package garrelix

import pl.obsalix.backend.api.pojo.shopping.paper.AShoppingGarreLix

object RawShopNameAccessor {
    @JvmStatic
    fun get(target: Any): Any? = (target as AShoppingGarreLix).rawShopName
}
