/*
 * Casts target to AShoppingGarreLix and returns rawPeriodOfValidity; other types throw
 * ClassCastException.
 */
package garrelix

import pl.obsalix.backend.api.pojo.shopping.paper.AShoppingGarreLix

object RawPeriodOfValidityAccessor {
    @JvmStatic
    fun get(target: Any): Any? = (target as AShoppingGarreLix).rawPeriodOfValidity
}
