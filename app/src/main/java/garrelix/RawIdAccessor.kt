/*
 * Casts target to AShoppingGarreLix and returns rawId; other types throw ClassCastException.
 */
package garrelix

import pl.obsalix.backend.api.pojo.shopping.paper.AShoppingGarreLix

object RawIdAccessor {
    @JvmStatic
    fun get(target: Any): Any? = (target as AShoppingGarreLix).rawId
}
