/*
 * The big-picture style of a notification: the picture and the title shown when it is expanded,
 * and whether a summary text was set.
 */
package compat

import androidx.core.graphics.drawable.IconCompat

class PictureStyle {
    var picture: IconCompat? = null
    var bigContentTitle: CharSequence? = null
    var summaryTextSet: Boolean = false
}
