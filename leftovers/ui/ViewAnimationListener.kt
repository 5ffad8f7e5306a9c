/*
 * Applies each animator frame to one of three targets chosen by kind: a view's height, an app
 * bar's elevation, or a redraw. Because target and visibleViewHolder are untyped and cast per
 * kind, callers must pair kind with matching objects.
 */
package ui

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.p0
import assistant.ShapeFillDrawable
import com.google.android.material.appbar.AppBarLayout
import holder.DelegateHolder

class ViewAnimationListener(
    val kind: Int,
    val target: Any,
    val visibleViewHolder: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // kind selects which target the animated value is applied to
        when (kind) {
            0 -> {
                val owner = target as ArticlesEvent
                val visibleViewHolder = this.visibleViewHolder as ItemViewHolder
                val view = owner.resizableView
                val layoutParams = view.layoutParams
                // Kind 0 needs an Int animated value; reassigning layoutParams makes the view
                // apply the new height.
                layoutParams.height = animation.animatedValue as Int
                view.layoutParams = layoutParams
                visibleViewHolder.a.requestLayout()
            }
            1 -> {
                val owner = target as AppBarLayout
                val shapeFillDrawable = visibleViewHolder as ShapeFillDrawable
                val staticValue = AppBarLayout.N
                val value = animation.animatedValue as Float
                shapeFillDrawable.setElevation(value)
                val drawable = owner.J
                // The elevation goes to the passed drawable and also to owner.J when that is a
                // ShapeFillDrawable.
                if (drawable is ShapeFillDrawable) {
                    drawable.setElevation(value)
                }

                // If owner.D or owner.E is non-empty, the update throws what a_2.e returns for
                // that iterator.
                val iterator = owner.D.iterator()
                if(iterator.hasNext()) {
                    throw com.google.android.gms.internal.ads.a_2.e(iterator)
                }
                val iterator2 = owner.E.iterator()
                if(iterator2.hasNext()) {
                    throw com.google.android.gms.internal.ads.a_2.e(iterator2)
                }
            }
            else -> ((((target as DelegateHolder).delegate as p0).e.parent) as View).invalidate()
        }
    }
}
