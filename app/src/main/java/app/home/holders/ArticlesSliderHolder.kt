/*
 * View holder for the home articles slider; on construction it sets the slider's show-more type to
 * ARTICLES and points its show-more button at the adapter's callbacks.
 */
package app.home.holders

import android.widget.FrameLayout
import app.binding.ShoppingTileBinding
import pl.obsalix.smaker.home.BaseTodayContentViewHolder
import home.items.ActionClickListener
import pl.obsalix.smaker.home.HomeListKind
import pl.obsalix.smaker.home.today.slider.TilesSliderView

/**
 * Home section articles holder
 *
 */
class ArticlesSliderHolder(
    val owner: TodayContentAdapter,
    val binding: ShoppingTileBinding
) : BaseTodayContentViewHolder(binding.rootView as FrameLayout) {

    init {
        // secondaryRoot must be a TilesSliderView, or construction throws ClassCastException.
        with(binding.secondaryRoot as TilesSliderView) {
            val listeners = owner.listeners.onShowMoreClick
            val type = HomeListKind.ARTICLES
            this.showMoreType = type
            // Inside with, this.binding is the slider's own binding, not the holder's tile
            // binding.
            this.binding.showAllBtn.setOnClickListener(ActionClickListener(4, listeners, type))
        }
    }
}
