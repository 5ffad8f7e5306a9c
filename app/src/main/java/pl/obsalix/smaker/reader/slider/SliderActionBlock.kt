/*
 * Runs one of several slider-fragment actions chosen by kind: 0 turns cooking mode on, 1 resets
 * status and loads the current pager item if it holds data, 2 runs a pending scroll to the
 * add-comment item, and any other kind returns a view model factory.
 */
package pl.obsalix.smaker.reader.slider

import androidx.lifecycle.lifecycleScope
import app.binding.ContentsSliderBinding
import kotlinx.coroutines.launch
import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory
import pl.obsalix.smaker.reader.content.ContentViewGroup
import pl.obsalix.smaker.utils.currentPageView

class SliderActionBlock(val fragment : ContentsSliderFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val setCookingMode = SetCookingModeAction(fragment, true)
                // Tied to the view lifecycle, so the coroutine is cancelled when the fragment's
                // view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.startedLifecycleBlock { setCookingMode() }
                }
            }
            1 -> {
                val binder = fragment.binding as ContentsSliderBinding
                binder.errorView.reset()
                fragment.pagerAdapter?.retry()

                val pager = binder.viewPager

                val pagerItem = pager.currentPageView() as ContentViewGroup?
                pagerItem?.takeIf { it.data != null }?.loadContent()
            }
            2 ->
                if (fragment.scrollToAddComment) {
                    fragment.scrollToAddCommentItem(false)
                    // Cleared so a request scrolls only once.
                    fragment.scrollToAddComment = false
                }
            else -> return BundleViewModelFactory(fragment.args.sliderBundle, 4)
        }
        return Unit
    }
}
