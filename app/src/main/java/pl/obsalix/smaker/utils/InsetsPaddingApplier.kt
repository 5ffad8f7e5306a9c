/*
 * Applies window insets to a view in one of two ways chosen by kind, then passes the relevant
 * insets to a follow-up action. Kind 0 raises bottom padding for the soft keyboard. Any other kind
 * pushes the top margin below the system bars, cutout and caption bar. Values start from the
 * recorded initial padding and margins, so repeated dispatches never accumulate.
 */
package pl.obsalix.smaker.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingApplier(private val action : (View, Insets, InitialPadding, InitialPadding) -> Unit, private val kind : Int) : (View, WindowInsetsCompat, InitialPadding, InitialPadding) -> Unit
{
	override fun invoke(view : View, windowInsets : WindowInsetsCompat, initialPadding : InitialPadding, initialMargin : InitialPadding)
	{
		when (kind)
		{
			0 ->
			{
				val imeInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
				val systemBarInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
				// Lift the content above the keyboard, minus the part already covered by the system bars
				val paddingBottom = initialPadding.bottom + (if (imeInset.bottom > 0) imeInset.bottom - systemBarInset.bottom else 0)
				// With initial bottom 16, keyboard inset 900 and navigation bar 48, padding
				// becomes 868; with the keyboard hidden it stays 16.
				view.setPadding(view.paddingLeft,view.paddingTop,view.paddingRight,paddingBottom)
				action.invoke(view,imeInset, initialPadding, initialMargin)
			}
			else ->
			{
				val features = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.captionBar()
				val systemBarInset = windowInsets.getInsets(features)
				// The cast throws unless the parent gave the view margin layout params.
				val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
				marginLayoutParams.topMargin = initialMargin.top + systemBarInset.top
				marginLayoutParams.leftMargin = initialMargin.left
				marginLayoutParams.rightMargin = initialMargin.right
				marginLayoutParams.bottomMargin = initialMargin.bottom
				view.layoutParams = marginLayoutParams
				action.invoke(view,systemBarInset, initialPadding, initialMargin)
			}
		}
	}
}
