/*
 * Saves the slide the pager shows as the slider's current item whenever a page is selected.
 */
package pl.obsalix.smaker.reader.slider

import androidx.viewpager2.widget.ViewPager2

class SliderPageChangeCallback(val fragment: ContentsSliderFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.pagerAdapter?.peek(position)?.let {
            (fragment.getViewModel() as ContentsSliderViewModel).handleAction(SaveCurrentItem(it))
        }
    }
}
