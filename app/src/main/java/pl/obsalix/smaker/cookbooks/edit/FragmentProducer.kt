/*
 * Supplier that returns the given CookBookEditFragment itself, typed as a plain Fragment.
 */
package pl.obsalix.smaker.cookbooks.edit

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: CookBookEditFragment) {
    operator fun invoke(): Fragment {
        return fragment
    }
}
