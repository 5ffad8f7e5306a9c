/*
 * Tells the home view model which pager page is shown, so the next render keeps it.
 */
package pl.obsalix.smaker.home

import androidx.viewpager2.widget.ViewPager2

class HomePageChangeCallback(val fragment: HomeRootFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.handleEvent(OnPageSelected(position))
    }
}
