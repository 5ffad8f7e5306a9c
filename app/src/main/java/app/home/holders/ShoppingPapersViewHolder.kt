/*
 * Holds the shopping-paper slider section of the home "today" list.
 */
package app.home.holders

import android.widget.FrameLayout
import app.binding.ShoppingTileBinding
import pl.obsalix.smaker.home.BaseTodayContentViewHolder

class ShoppingPapersViewHolder(
    val owner: TodayContentAdapter,
    val binding: ShoppingTileBinding
) : BaseTodayContentViewHolder(binding.rootView as FrameLayout)
