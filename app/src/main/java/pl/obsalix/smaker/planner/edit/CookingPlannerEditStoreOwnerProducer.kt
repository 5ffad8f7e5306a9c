/*
 * Returns the wrapped producer's fragment as the ViewModelStoreOwner, since Fragment implements
 * that interface.
 */
package pl.obsalix.smaker.planner.edit

import androidx.lifecycle.ViewModelStoreOwner

class CookingPlannerEditStoreOwnerProducer(
    private val ownerProducer: CookingPlannerEditOwnerProducer
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
