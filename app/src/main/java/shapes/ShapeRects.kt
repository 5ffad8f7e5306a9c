/*
 * Shape helper of the OCR selection view: the square touch area around a polygon corner, sized
 * by OcrPolygon.HANDLE_RADIUS.
 */
package shapes

import android.graphics.PointF
import android.graphics.RectF
import pl.obsalix.smaker.ocr.OcrPolygon

open class ShapeRects {
    companion object {
        @JvmStatic
        fun cornerRect(point: PointF): RectF {
            val radius = OcrPolygon.HANDLE_RADIUS.toFloat()
            return RectF(point.x - radius, point.y - radius, point.x + radius, point.y + radius)
        }
    }
}
