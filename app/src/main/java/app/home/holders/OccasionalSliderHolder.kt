/*
 * View holder for the home occasional-recipes slider; on construction it sets the slider's
 * show-more type to OCCASIONAL and points its show-more button at the adapter's callbacks.
 */
package app.home.holders

import android.widget.FrameLayout
import app.binding.ShoppingTileBinding
import pl.obsalix.smaker.home.BaseTodayContentViewHolder
import home.items.ActionClickListener
import pl.obsalix.smaker.home.HomeListKind
import pl.obsalix.smaker.home.today.slider.TilesSliderView

/**
 * Home section occasional recipes holder
 */
class OccasionalSliderHolder(
        val owner: TodayContentAdapter,
        val binding: ShoppingTileBinding
) : BaseTodayContentViewHolder(binding.rootView as FrameLayout) {
    init {
        // secondaryRoot must be a TilesSliderView, or construction throws ClassCastException.
        with(binding.secondaryRoot as TilesSliderView) {
            val listeners = owner.listeners.onShowMoreClick
            val type = HomeListKind.OCCASIONAL
            showMoreType = type
            // this.binding is the slider's binding, because with makes the slider the receiver.
            this.binding.showAllBtn.setOnClickListener(ActionClickListener(4, listeners, type))
        }
    }
}
