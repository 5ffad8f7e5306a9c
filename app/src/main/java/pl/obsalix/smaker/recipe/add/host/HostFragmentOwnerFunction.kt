/*
 * Function object that returns the same wrapped add-recipe host fragment on every call.
 */
package pl.obsalix.smaker.recipe.add.host

import androidx.fragment.app.Fragment

class HostFragmentOwnerFunction(private val fragment: AddRecipeHostFragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
