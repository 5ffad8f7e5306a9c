/*
 * Plays a swipe hint on the first ShoppingListView row of the list. After a short wait it chains
 * four fake-drag animators on that row, with offset minus translationBad and then plus
 * translationBad. It keeps the set in swipeAnimator and shows uiBlocker until the set ends.
 */
package pl.obsalix.smaker.shopping.root

import android.animation.AnimatorSet
import android.view.View
import androidx.core.view.children
import app.binding.ShoppingRootBinding
import kotlinx.coroutines.delay
import pl.obsalix.smaker.R

suspend fun ShoppingRootFragment.AnimateSwipeHintCoroutine() {
    // Waits 100 ms before the rows are read, so rows laid out in that time are found.
    delay(100L)
    with(resources) {
        val translationBad = getDimension(R.dimen.shopping_list_root_item_swipe_transition)
        val xRight = ShoppingRootFragment.bindingOf(this@AnimateSwipeHintCoroutine).listShopping
        val item = xRight.children.filterIsInstance<ShoppingListView>().firstOrNull()
        // When the list holds no ShoppingListView child, nothing runs and uiBlocker keeps its
        // current visibility.
        if (item != null) {
            ShoppingRootFragment.bindingOf(this@AnimateSwipeHintCoroutine).uiBlocker.visibility = View.VISIBLE
            val animatorSet: AnimatorSet = AnimatorSet()
            // The listener hides uiBlocker again when the set ends or is cancelled.
            animatorSet.addListener(UiBlockerAnimatorListener(this@AnimateSwipeHintCoroutine))
            animatorSet.playSequentially(
                swipeOutAnimator((binding!! as ShoppingRootBinding).listShopping, item, translationBad.unaryMinus()),
                swipeBackAnimator((binding!! as ShoppingRootBinding).listShopping, item, translationBad.unaryMinus()),
                swipeOutAnimator((binding!! as ShoppingRootBinding).listShopping, item, translationBad).apply {
                    // A 200 ms pause separates the negative pair from the positive pair.
                    startDelay = 200L
                },
                swipeBackAnimator((binding!! as ShoppingRootBinding).listShopping, item, translationBad)
            )
            animatorSet.start()
            swipeAnimator = animatorSet
        }
    }
}
