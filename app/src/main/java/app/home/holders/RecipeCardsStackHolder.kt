/*
 * View holder for the home latest-recipes card stack; on construction it passes the adapter's
 * callbacks to the RecipeCardsStackView held in secondaryRoot.
 */
package app.home.holders

import android.widget.FrameLayout
import app.binding.ShoppingTileBinding
import pl.obsalix.smaker.home.BaseTodayContentViewHolder
import pl.obsalix.smaker.home.today.latest.RecipeCardsStackView

/**
 * Home section latest recipes holder
 *
 */
class RecipeCardsStackHolder(
    val owner: TodayContentAdapter,
    val binding: ShoppingTileBinding
) : BaseTodayContentViewHolder(binding.rootView as FrameLayout) {

    init {
        with(binding.secondaryRoot as RecipeCardsStackView) {
            // The qualified this@RecipeCardsStackHolder is needed because inside with the receiver
            // is the stack view.
            this.setListeners(this@RecipeCardsStackHolder.owner.listeners.onShowMoreClick)
        }
    }
}
