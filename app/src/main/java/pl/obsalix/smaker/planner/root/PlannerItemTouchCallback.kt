/*
 * Swipe handler for planner recipe rows that blocks swiping on past items and turns a swipe-action
 * click into a delete or edit event for the view model.
 */
package pl.obsalix.smaker.planner.root

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.smaker.ItemAction
import pl.obsalix.smaker.SwipeActionCallback

class PlannerItemTouchCallback(
    private val fragment: CookingPlannerRootFragment,
    context: Context?,
    p: ItemAction,
    private val mode: Int
) : SwipeActionCallback(context!!, p) {
        /**
         * Returning 0 movement flags makes a past row immovable, so it cannot be swiped.
         */
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) = if (CookingPlannerRootFragment.isPastItem(fragment, viewHolder)) 0 else super.getMovementFlags(
            recyclerView,
            viewHolder
        )

        /**
         * Mode 0 sends DeleteSwipe with the row's item id; any other mode sends OnEditSwipe with
         * the whole item.
         */
        override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) = when (mode) {
            0 -> fragment.viewModel.handleEvent(DeleteSwipe((viewHolder.itemView as CookingPlannerRecipeItemView).plannerItemId))
            else -> fragment.viewModel.handleEvent(OnEditSwipe((viewHolder.itemView as CookingPlannerRecipeItemView).plannerItem!!))
        }
    }
