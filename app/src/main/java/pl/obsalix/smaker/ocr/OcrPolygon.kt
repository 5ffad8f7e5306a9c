/*
 * Holds the four corners of an OCR selection as mutable screen-space points, which OcrPhotoView
 * edits in place while dragging. It can be parcelled and drawn as a closed Path. Only the corners
 * are parcelled; touchRadius is recomputed for every instance.
 */
package pl.obsalix.smaker.ocr

import android.graphics.Path
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import pl.obsalix.smaker.utils.DimensionUtils
import kotlin.math.atan2

data class OcrPolygon(
    val topLeft: PointF, val topRight: PointF,
    val bottomRight: PointF, val bottomLeft: PointF
) : Parcelable {
    /**
     * In pixels. Outside the constructor, so it takes no part in equals, hashCode, copy or
     * parcelling.
     */
    val touchRadius = DimensionUtils.dpToPx(20)

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // The four corners are written in this order, and createFromParcel reads them back in the
        // same order; both sides must change together.
        dest.writeParcelable(topLeft, flags)
        dest.writeParcelable(topRight, flags)
        dest.writeParcelable(bottomRight, flags)
        dest.writeParcelable(bottomLeft, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OcrPolygon> = object : Parcelable.Creator<OcrPolygon> {
            override fun createFromParcel(parcel: Parcel): OcrPolygon =
                OcrPolygon(
                    parcel.readParcelable<PointF>(PointF::class.java.classLoader)!!,
                    parcel.readParcelable<PointF>(PointF::class.java.classLoader)!!,
                    parcel.readParcelable<PointF>(PointF::class.java.classLoader)!!,
                    parcel.readParcelable<PointF>(PointF::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<OcrPolygon?> = arrayOfNulls(size)
        }

        val HANDLE_RADIUS = DimensionUtils.dpToPx(20)

        /**
         * Each atan2 gives the direction, in radians from -π to π, from point to one neighbouring
         * corner.
         */
        fun calculateAngles(point: PointF, first: PointF, second: PointF) {
            // The computed angles are not used further
            val angle1 =
                atan2((second.y - point.y).toDouble(), (second.x - point.x).toDouble())
            val angle2 =
                atan2((first.y - point.y).toDouble(), (first.x - point.x).toDouble())
        }
    }

    /**
     * Traces the corners clockwise on screen (y grows downward) and closes back to topLeft, giving
     * one quadrilateral outline.
     */
    fun toPath() =
        Path().apply {
            moveTo(topLeft.x, topLeft.y)
            lineTo(topRight.x, topRight.y)
            lineTo(bottomRight.x, bottomRight.y)
            lineTo(bottomLeft.x, bottomLeft.y)
            close()
        }
}
