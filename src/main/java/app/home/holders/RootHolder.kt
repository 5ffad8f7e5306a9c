/*
 * Plain home feed view holder around a tile binding whose rootView must be a FrameLayout.
 */
package app.home.holders

import android.widget.FrameLayout
import app.binding.ShoppingTileBinding

class RootHolder(
    val binding: ShoppingTileBinding
) : TodayViewHolder(binding.rootView as FrameLayout)
