/*
 * Home feed view holder for a shopping tile that keeps a mutable selection flag.
 */
package app.home.holders

import android.widget.FrameLayout
import app.binding.ShoppingTileBinding
import pl.obsalix.smaker.home.BaseTodayContentViewHolder

class HomeCardHolder(
    val owner: TodayContentAdapter,
    val binding: ShoppingTileBinding
) : BaseTodayContentViewHolder(binding.rootView as FrameLayout) {

    /**
     * Starts unselected for every new holder.
     */
    var selected: Boolean = false
}
