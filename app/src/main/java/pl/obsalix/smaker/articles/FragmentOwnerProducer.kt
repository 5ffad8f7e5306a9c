/*
 * Returns the given articles list fragment, typed as Fragment, each time it is invoked.
 */
package pl.obsalix.smaker.articles

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(fragment: ArticlesListFragment) : () -> Fragment
{
    private val fragment: Fragment = fragment

    override fun invoke() = fragment
}
