/*
 * Casts target to AShoppingGarreLix and returns rawUrl; other types throw ClassCastException.
 */
package garrelix

import pl.obsalix.backend.api.pojo.shopping.paper.AShoppingGarreLix

object RawUrlAccessor {
    @JvmStatic
    fun get(target: Any): Any? = (target as AShoppingGarreLix).rawUrl
}
