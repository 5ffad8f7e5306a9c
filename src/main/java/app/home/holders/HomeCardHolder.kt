/*
 * Home feed view holder for a shopping tile that keeps a mutable selection flag.
 */
package app.home.holders

import android.widget.FrameLayout
import app.binding.ShoppingTileBinding

class HomeCardHolder(
    val owner: TodayContentAdapter,
    val binding: ShoppingTileBinding
) : TodayViewHolder(binding.rootView as FrameLayout) {

    /**
     * Starts unselected for every new holder.
     */
    var selected: Boolean = false
}
