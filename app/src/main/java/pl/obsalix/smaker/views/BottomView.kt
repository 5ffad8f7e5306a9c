/*
 * Serves as the base for bottom bars. setupBackground replaces a plain color background with a
 * ShapeFillDrawable in the same color and applies the bar elevation. Every elevation change is
 * also passed to MaterialShapeUtils.setElevation.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.shape.MaterialShapeDrawable as ShapeFillDrawable
import com.google.android.material.shape.MaterialShapeUtils
import pl.obsalix.smaker.R

open class BottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttrs: Int = 0,
) : FrameLayout(context, attrs, defStyleAttrs) {

    fun setupBackground() {
        val shapeFillDrawable = ShapeFillDrawable()
        (background as? ColorDrawable)?.let { shapeFillDrawable.setFillColor(ColorStateList.valueOf(it.color)) }
        shapeFillDrawable.initializeElevationOverlay(context)
        this.background = shapeFillDrawable
        // Setting elevation here goes through the override below, so MaterialShapeUtils.setElevation receives this value
        // too.
        elevation = context.resources.getDimensionPixelSize(R.dimen.bottom_bar_elevation).toFloat()
    }

    override fun setElevation(value: Float) {
        super.setElevation(value)
        MaterialShapeUtils.setElevation(this, value)
    }
}
