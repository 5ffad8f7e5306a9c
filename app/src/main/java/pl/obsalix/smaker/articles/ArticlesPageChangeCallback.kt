/*
 * Tells the articles view model which category page is shown, so the next load keeps it.
 */
package pl.obsalix.smaker.articles

import androidx.viewpager2.widget.ViewPager2

class ArticlesPageChangeCallback(val fragment: ArticlesListFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.handleEvent(OnPageSelected(position))
    }
}
