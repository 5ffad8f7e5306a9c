/*
 * Draws the underlay of a swipe-to-edit or swipe-to-delete gesture on a RecyclerView row, and
 * moves the row with the finger. The underlay is a coloured background, an action icon, a label
 * and an edge shadow. The action given to the constructor fixes the single allowed swipe direction
 * and every side-dependent value. onChildDraw keeps a highlighted flag across frames, switches the
 * row's background when a gesture starts and ends, and measures the row height once per gesture
 * for centring.
 */
package pl.obsalix.smaker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

abstract class SwipeActionCallback(
    context: Context,
    action: ItemAction
) : ItemTouchHelper.Callback() {

    /**
     * Kept above the properties that read it, because property initializers run in source order.
     */
    val isEdit = action == ItemAction.EDIT

    /**
     * For edit, RIGHT is 8, so the flags are 8 or 2048, which is 2056; for delete, LEFT gives 4 or
     * 1024, which is 1028.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // same swipe flags for the idle and swipe states, no drag flags
        val pendingFlags = swipeDirs or (swipeDirs shl 8)
        return pendingFlags
    }

    var highlighted = false
    /**
     * Row height taken when an active gesture starts; it is 0 until the first active frame.
     */
    var itemHeight = 0

    val swipeDirs = if (isEdit) ItemTouchHelper.RIGHT else ItemTouchHelper.LEFT

    val icon = if (isEdit) {
        ContextCompat.getDrawable(context, R.drawable.ic_edit)
    } else {
        ContextCompat.getDrawable(context, R.drawable.ic_remove)
    }
    val iconMargin = context.resources.getDimension(
        R.dimen.margin18
    )
    val iconWidth = icon?.intrinsicWidth
    val iconHeight = icon?.intrinsicHeight

    val background = ColorDrawable()
    val backgroundColor = ContextCompat.getColor(context,
        R.color.shopping_list_underlayer_background
    )

    val shadow = if (isEdit) {
        ContextCompat.getDrawable(context,
            R.drawable.shadow_shopping_list_left
        )
    } else {
        ContextCompat.getDrawable(context,
            R.drawable.shadow_shopping_list_right
        )
    }
    val shadowWidth = context.resources.getDimension(
        R.dimen.shopping_list_shadow_width
    )
    val cornerRadius = context.resources.getDimension(
        R.dimen.shopping_list_corner_radius
    )

    val label = if (isEdit) {
        context.getString(R.string.item_editing)
    } else {
        context.getString(R.string.item_removing)
    }
    val textColor = if (isEdit) {
        ContextCompat.getColor(context, R.color.color_primary)
    } else {
        ContextCompat.getColor(context, R.color.color_primary_red)
    }
    val textSize = context.resources.getDimension(
        R.dimen.font15
    )

    val paint = Paint().apply {
        isAntiAlias = true
    }

    final override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView

        when {
            // Runs once when the drag first becomes active, and the next branch runs once after
            // release, so background and paint change per transition rather than on every frame.
            !highlighted && isCurrentlyActive -> {
                itemHeight = itemView.bottom - itemView.top
                paint.color = textColor
                paint.textSize = textSize
                paint.typeface = Typeface.DEFAULT_BOLD
                itemView.setBackgroundResource(R.drawable.bg_shopping_list_active)
                highlighted = true
            }
            highlighted && !isCurrentlyActive -> {
                itemView.setBackgroundResource(R.drawable.bg_shopping_list_inactive)
                highlighted = false
            }
        }

        background.color = backgroundColor
        background.setBounds(
            itemView.left,
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        background.draw(c)

        val top = itemView.top
        // The shadow strip follows the row's moving edge. For edit with left 0, dX 100, corner
        // radius 8 and shadow width 12, it spans 96 to 108 and overlaps the rounded corner.
        val left = when {
            isEdit -> itemView.left + (dX + cornerRadius - shadowWidth).toInt()
            else -> itemView.right + (dX - cornerRadius).toInt()
        }
        val right = when {
            isEdit -> itemView.left + (dX + cornerRadius).toInt()
            else -> itemView.right + (dX - cornerRadius + shadowWidth).toInt()
        }
        val bottom = itemView.bottom
        shadow?.setBounds(left, top, right, bottom)
        if (isCurrentlyActive) {
            shadow?.draw(c)
        }

        // The icon is centred vertically in itemHeight and inset by iconMargin from the side being
        // uncovered; the !! requires the drawable to have resolved.
        val iconTop = itemView.top + (itemHeight - iconHeight!!) / 2
        val iconLeft = when {
            isEdit -> itemView.left + iconMargin.toInt()
            else -> itemView.right - iconMargin.toInt() - iconWidth!!
        }
        val iconRight = when {
            isEdit -> itemView.left + iconMargin.toInt() + iconWidth!!
            else -> itemView.right - iconMargin.toInt()
        }
        val iconBottom = iconTop + iconHeight!!
        icon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        icon?.draw(c)

        val textBounds = Rect()
        paint.getTextBounds(label, 0, label.length, textBounds)
        val textHeight = textBounds.height()
        // The label goes on the side opposite the icon. Its baseline sits half of itemHeight plus
        // text height below the top, so 100 and 20 give 60.
        val textLeft = when {
            isEdit -> itemView.right - iconMargin - textBounds.right
            else -> itemView.left + iconMargin
        }
        val textTop = itemView.top + (itemHeight + textHeight) / 2
        // The label appears only after release, while the row settles.
        if (!isCurrentlyActive) {
            c.drawText(label, textLeft, textTop.toFloat(), paint)
        }

        val tag = itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation)
        // Once per gesture, lifts the row one unit above the highest sibling elevation; storing
        // the old elevation under the touch helper's tag key stops later frames from repeating
        // this.
        if (isCurrentlyActive && (tag == null)) {
            val previousElevation = itemView.elevation
            val count: Int = recyclerView.childCount
            var z = 0f
            for (i in 0 until count) {
                val child = recyclerView.getChildAt(i)
                if (child != itemView) {
                    val elevation = child.elevation
                    if (elevation > z) {
                        z = elevation
                    }
                }
            }
            itemView.elevation = z + 1f
            itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, previousElevation)
        }
        // Because onChildDraw is overridden and final, the row is moved by the swipe offset here.
        itemView.translationX = dX
        itemView.translationY = dY
    }

    /** Rows are only swiped, never dragged. */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    final override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onItemSwiped(viewHolder)

    /** What the swiped row does; each list's callback supplies it. */
    abstract fun onItemSwiped(viewHolder: RecyclerView.ViewHolder)
}
