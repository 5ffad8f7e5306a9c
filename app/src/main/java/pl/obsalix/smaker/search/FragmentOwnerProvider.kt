/*
 * Gives back the wrapped search fragment as the owner.
 */
package pl.obsalix.smaker.search

import androidx.fragment.app.Fragment

/**
 * Owner producer for the search view model: the fragment itself.
 */
class FragmentOwnerProvider(fragment: SearchFragment) : () -> Fragment {
  /**
   * Stored as a plain Fragment.
   */
  private val fragment: Fragment = fragment

  override fun invoke(): Fragment {
    return fragment
  }
}
