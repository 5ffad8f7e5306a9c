/*
 * Ties one OCR box to its recipe section, a numeric id, and the size of the view its coordinates
 * were measured in. It can be parcelled field by field. scalePoint maps a point from one view size
 * to another.
 */
package pl.obsalix.smaker.ocr

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import app.recipe.model.RecipeSection

data class OcrSelection(
    val id: Int,
    val type: RecipeSection,
    val coordinates: OcrPolygon,
    val viewHeight: Int,
    val viewWidth: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The enum is stored by name, so readback with enumValueOf throws if the name is no longer
        // a RecipeSection constant.
        dest.writeString(type.name)
        // The polygon is written inline with no class header, so the reader must call
        // OcrPolygon.CREATOR directly at the same position.
        coordinates.writeToParcel(dest, flags)
        dest.writeInt(viewHeight)
        dest.writeInt(viewWidth)
    }

    override fun toString() = "OcrSelection ($id. $type, $coordinates)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OcrSelection> = object : Parcelable.Creator<OcrSelection> {
            override fun createFromParcel(parcel: Parcel): OcrSelection =
                OcrSelection(
                    id = parcel.readInt(),
                    type = enumValueOf<RecipeSection>(parcel.readString()!!),
                    coordinates = OcrPolygon.CREATOR.createFromParcel(parcel),
                    viewHeight = parcel.readInt(),
                    viewWidth = parcel.readInt()
                )

            override fun newArray(size: Int): Array<OcrSelection?> = arrayOfNulls(size)
        }

        fun scalePoint(
            point: PointF, oldWidth: Int, oldHeight: Int, newWidth: Int, newHeight: Int
        ): PointF {
            // Proportional mapping: (100, 50) from 400×200 to 800×400 becomes (200, 100). Float
            // division means a zero old size yields infinite or NaN coordinates instead of an
            // exception.
            val scaledWidth = (newWidth * point.x) / oldWidth
            val scaledHeight = (newHeight * point.y) / oldHeight

            return PointF(scaledWidth, scaledHeight)

        }
    }
}
