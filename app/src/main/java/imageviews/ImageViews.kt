/*
 * Sets an image view's drawable from a resource id.
 */
package imageviews

import android.widget.ImageView
import androidx.annotation.DrawableRes

fun ImageView.setImage(@DrawableRes resId: Int) = setImageResource(resId)
