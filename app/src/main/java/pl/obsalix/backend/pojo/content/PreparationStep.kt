/*
 * A Parcelable pair of a step description and an optional image id, written and read in the same
 * order: description, then imageId.
 */
package pl.obsalix.backend.pojo.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class PreparationStep(
    @Expose val description: String,
    @Expose val imageId: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        // imageId may be null; writeString records that, and readString returns null for it, so no
        // !! is applied on the read side.
        dest.writeString(imageId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreparationStep> {
            override fun createFromParcel(source: Parcel) =
                PreparationStep(
                    description = source.readString()!!,
                    imageId = source.readString()
                )

            override fun newArray(size: Int): Array<PreparationStep?> = arrayOfNulls(size)
        }
    }
}
