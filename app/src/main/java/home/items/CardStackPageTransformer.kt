/*
 * Page transformer of the home sliders. Built with a Context it pulls every page towards the
 * current one by the given offset, so that much of the next tile shows. Built with a
 * RecipeCardsStackView it stacks the following cards behind the current one, each smaller and
 * fainter by the view's scale and alpha steps, shifted back by the given redundant space.
 */
package home.items

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import pl.obsalix.smaker.home.today.latest.RecipeCardsStackView

class CardStackPageTransformer private constructor(
    private val stackView: RecipeCardsStackView?,
    private val offset: Float,
    @Suppress("UNUSED_PARAMETER") stacked: Boolean
) : ViewPager2.PageTransformer {

    constructor(context: Context, nextItemVisible: Float) : this(null, nextItemVisible, false)

    constructor(stackView: RecipeCardsStackView, redundantSpace: Float) : this(stackView, redundantSpace, true)

    override fun transformPage(page: View, position: Float) {
        val stack = stackView
        if (stack == null) {
            page.translationX = -offset * position
            return
        }
        if (position <= 0f) {
            // The current card and the cards swiped away keep their own place and look.
            page.translationX = 0f
            page.scaleX = 1f
            page.scaleY = 1f
            page.alpha = 1f
            page.translationZ = 0f
        } else {
            page.translationX = -offset * position
            val scale = 1f - stack.pageScaleStep * position
            page.scaleX = scale
            page.scaleY = scale
            page.alpha = (1f - stack.pageAlphaStep * position).coerceAtLeast(0f)
            page.translationZ = -position
        }
    }
}
