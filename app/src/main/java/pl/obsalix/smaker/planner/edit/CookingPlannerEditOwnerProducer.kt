/*
 * Lambda object that always returns the fragment it was created with.
 */
package pl.obsalix.smaker.planner.edit

import androidx.fragment.app.Fragment

class CookingPlannerEditOwnerProducer(
    private val fragment: CookingPlannerEditFragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
