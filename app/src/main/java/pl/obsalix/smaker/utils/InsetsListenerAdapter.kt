/*
 * Adapts an inset applier into an OnApplyWindowInsetsListener, binding it to the view's initial
 * padding and margins captured at construction. On every dispatch it runs the applier, then either
 * consumes or forwards the insets.
 */
package pl.obsalix.smaker.utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsListenerAdapter : OnApplyWindowInsetsListener
{
	private val applier : (View, WindowInsetsCompat, InitialPadding, InitialPadding) -> Unit
	private val consume : Boolean
	private val initialPadding : InitialPadding
	private val initialMargin : InitialPadding
	
	constructor(applier : (View, WindowInsetsCompat, InitialPadding, InitialPadding) -> Unit, initialPadding : InitialPadding, initialMargin : InitialPadding, consume : Boolean)
	{
		this.applier = applier
		this.initialPadding = initialPadding
		this.initialMargin = initialMargin
		this.consume = consume
	}
	
	override fun onApplyWindowInsets(v : View, insets : WindowInsetsCompat) : WindowInsetsCompat
	{
		applier.invoke(v,insets, initialPadding, initialMargin)
		// Returning CONSUMED hides these insets from descendants; returning the originals lets
		// children apply them too.
		return if (consume) WindowInsetsCompat.CONSUMED else insets
	}
}
