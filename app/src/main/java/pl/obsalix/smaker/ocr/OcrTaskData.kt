/*
 * Bundles a temporary image URI, one OCR selection and a width and height, so they can travel
 * together as one Parcelable. The fields are read back in the order they were written.
 */
package pl.obsalix.smaker.ocr

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class OcrTaskData(
    val tempUri: Uri,
    val ocrSelection: OcrSelection,
    val width: Int,
    val height: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OcrTaskData> = object : Parcelable.Creator<OcrTaskData> {
            // The order of these reads must mirror writeToParcel. The selection is read inline
            // through its CREATOR, matching how it is written.
            override fun createFromParcel(parcel: Parcel): OcrTaskData =
                OcrTaskData(
                    parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!,
                    OcrSelection.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<OcrTaskData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(tempUri, flags)
        // Written without a class header, matching the direct CREATOR call used when reading.
        ocrSelection.writeToParcel(dest, flags)
        dest.writeInt(width)
        dest.writeInt(height)
    }
}
