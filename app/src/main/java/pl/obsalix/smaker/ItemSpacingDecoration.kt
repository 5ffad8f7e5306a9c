/*
 * Adds spacing around planner list rows in a RecyclerView, using one of two schemes chosen by
 * layoutType when the decoration is built. Only CookingPlannerHeaderView and
 * CookingPlannerPlanningButtonView rows get offsets, and every other row keeps the rect it was
 * given.
 */
package pl.obsalix.smaker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.smaker.planner.root.CookingPlannerHeaderView
import pl.obsalix.smaker.planner.root.CookingPlannerPlanningButtonView

/**
 * A layoutType of 0 gives headers top space only, and any other value also pads headers and
 * planning buttons at the sides and bottom.
 */
class ItemSpacingDecoration(val layoutType: Int): RecyclerView.ItemDecoration()
{
	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	)
	{
		when (layoutType)
		{
			0 ->
			{
				val position = parent.getChildAdapterPosition(view)
				// Views that are being removed or are not yet bound report NO_POSITION, so no
				// position-based spacing is applied to them.
				if (position == RecyclerView.NO_POSITION) return
				if (view is CookingPlannerHeaderView)
				{
					// getDimension returns float pixels and toInt truncates them, so 10.5 px
					// becomes 10. The first row gets the larger margin24 gap.
					outRect.top = view.context.resources.getDimension(
						if (position == 0) R.dimen.margin24 else R.dimen.margin10
					).toInt()
				}
			}
			else ->
			{
				val contentMargin = view.context.resources
					.getDimension(R.dimen.content_margin).toInt()
				val position = parent.getChildAdapterPosition(view)
				if (position == RecyclerView.NO_POSITION) return
				when(view)
				{
					is CookingPlannerHeaderView ->
					{
						outRect.left = contentMargin
						outRect.right = contentMargin
						outRect.bottom = view.context.resources.getDimension(R.dimen.margin5)
							.toInt()

						// The header at position 0 sits flush at the top, and later headers get
						// margin10 above them.
						if (position > 0)
						{
							outRect.top = view.context.resources.getDimension(R.dimen.margin10)
								.toInt()
						}
					}
					is CookingPlannerPlanningButtonView ->
					{
						outRect.left = contentMargin
						outRect.right = contentMargin
						outRect.top = view.context.resources.getDimension(R.dimen.margin10)
							.toInt()
						outRect.bottom = view.context.resources.getDimension(R.dimen.margin16)
							.toInt()
					}
				}
			}
		}
	}
}
