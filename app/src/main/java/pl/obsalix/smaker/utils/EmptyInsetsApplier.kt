/*
 * Does nothing for any kind; its function type matches the follow-up action that the inset
 * appliers invoke.
 */
package pl.obsalix.smaker.utils

import android.view.View
import androidx.core.graphics.Insets

class EmptyInsetsApplier(private val kind : Int) : (View, Insets, InitialPadding, InitialPadding) -> Unit
{
	override fun invoke(view : View, insets : Insets, initialPadding : InitialPadding, initialMargin : InitialPadding)
	{
		when (kind)
		{
			0 ->
			{ }
			
			else -> { }
		}
	}
}
