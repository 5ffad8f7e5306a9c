/*
 * Pads a view by system bar, cutout and caption insets on only the chosen edges. Padding is
 * rebuilt from the initial values on each dispatch, and the full inset set is then handed to the
 * action.
 */
package pl.obsalix.smaker.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class SelectiveInsetsApplier(private val applyTop : Boolean, private val applyBottom : Boolean, private val action : (View, Insets, InitialPadding, InitialPadding) -> Unit) : (View, WindowInsetsCompat, InitialPadding, InitialPadding) -> Unit
{
	override fun invoke(view : View, windowInsets : WindowInsetsCompat, initialPadding : InitialPadding, initialMargin : InitialPadding)
	{
		val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or
			WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.captionBar())
		val topPadding = initialPadding.top + if (applyTop) systemBarInsets.top else 0
		val bottomPadding = initialPadding.bottom + if (applyBottom) systemBarInsets.bottom else 0
		// With initial top 8 and a status bar of 63, applyTop gives 71; otherwise top stays 8.
		view.setPadding(initialPadding.left, topPadding, initialPadding.right, bottomPadding)
		action.invoke(view, systemBarInsets, initialPadding, initialMargin)
	}
}
