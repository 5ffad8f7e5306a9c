/*
 * Implements both a pre-draw listener and an attach-state listener, and every callback branches on
 * kind. In kind 0, the FrameLayout constructor registers for attach events. Attaching adds the
 * pre-draw hook, which waits for a positive width, reports it once and unregisters both hooks.
 */
package pl.obsalix.smaker.utils

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Kind 0 reports the width of a frame once it has been laid out.
 */
@Suppress("unused")
class FrameWidthListener : ViewTreeObserver.OnPreDrawListener,
	View.OnAttachStateChangeListener
{
	val kind : Int
	// Kind 0 keeps the measured FrameLayout here and the width callback in payload, which is
	// nulled after its single call.
	var target : Any? = null
	var payload : Any? = null
	
	constructor(target : FrameLayout,payload : ((Int) -> Unit)?)
	{
		kind = 0
		this.target = target
		this.payload = payload
		target.addOnAttachStateChangeListener(this)
		// An already attached view gets no attach callback, so the pre-draw hook is added
		// directly.
		if (target.windowToken != null)
		{
			onViewAttachedToWindow(target)
		}
	}
	
	private fun handleView(view : View)
	{
	}
	
	override fun onPreDraw() : Boolean
	{
		when (kind)
		{
			0 ->
			{
				val view = target as FrameLayout
				val observer = view.viewTreeObserver
				@Suppress("UNCHECKED_CAST")
				val listener = payload as ((Int) -> Unit)?
				val width = view.width
				// Keeps waiting while the width is still zero, before the first layout; returning
				// true lets the frame draw anyway.
				if (!observer.isAlive || width <= 0)
				{
					return true
				}
					
				// Unregistering before the callback makes the report one-shot.
				view.removeOnAttachStateChangeListener(this)
				view.viewTreeObserver.removeOnPreDrawListener(this)
				listener?.invoke(width)
				payload = null
				return true
			}
			
			else -> return true
		}
	}
	
	override fun onViewAttachedToWindow(view : View)
	{
		when (kind)
		{
			// Adding on every attach pairs with removal on detach, so a view re-attached before
			// reporting is still measured.
			0 -> (target as FrameLayout).viewTreeObserver.addOnPreDrawListener(this)
			else -> { }
		}
	}
	
	override fun onViewDetachedFromWindow(view : View)
	{
		when (kind)
		{
			0 -> (target as FrameLayout).viewTreeObserver.removeOnPreDrawListener(this)
		}
	}
}
