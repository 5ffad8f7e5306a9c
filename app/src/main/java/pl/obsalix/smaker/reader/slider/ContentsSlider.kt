/*
 * Groups slider model types. A CommentRemoteImage restored from a parcel comes back with progress
 * at its default of null.
 */
package pl.obsalix.smaker.reader.slider

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData as p0
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import pl.obsalix.smaker.crop.CropImageData

class ContentsSlider {

    // only the image data is written to the parcel
    @Parcelize
    data class CommentRemoteImage(val data: CropImageData, @IgnoredOnParcel val progress: p0<Float>? = null) : Parcelable
}
