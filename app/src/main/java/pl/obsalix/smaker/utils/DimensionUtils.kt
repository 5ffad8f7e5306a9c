/*
 * Converts Int dp values to rounded pixels using the system display density, read lazily once.
 */
package pl.obsalix.smaker.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

object DimensionUtils
{
	private val displayMetrics : DisplayMetrics by lazy { Resources.getSystem().displayMetrics }
	
	@JvmStatic val Int.dp get() = (toFloat() * displayMetrics.density).roundToInt()

	@JvmStatic fun dpToPx(dp: Int): Int = dp.dp
}
