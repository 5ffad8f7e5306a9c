/*
 * Holds one shared 1x1 RGB_565 bitmap, created once and used as a placeholder.
 */
package app.util4

import android.graphics.Bitmap
import android.graphics.Canvas

object Bitmaps {

    val placeholder: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
        .apply { Canvas(this).drawARGB(0, 0, 0, 0) }

}
