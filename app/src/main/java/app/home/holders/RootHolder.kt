/*
 * Plain home feed view holder around a tile binding whose rootView must be a FrameLayout.
 */
package app.home.holders

import android.widget.FrameLayout
import app.binding.ShoppingTileBinding
import pl.obsalix.smaker.home.BaseTodayContentViewHolder

class RootHolder(
    val binding: ShoppingTileBinding
) : BaseTodayContentViewHolder(binding.rootView as FrameLayout)
