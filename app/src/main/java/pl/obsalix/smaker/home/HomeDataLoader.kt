/*
 * Gives each home tab the pager adapter's title for its position. pagerAdapter must already be
 * set, or !! throws.
 */
package pl.obsalix.smaker.home

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomeDataLoader(
        val fragment: HomeRootFragment,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(fragment.pagerAdapter!!.titleFor(fragment.requireContext(), position))
    }
}
