/*
 * Rebuilds the slider's parcelable types from a Parcel according to a numeric type code, and
 * creates arrays of the matching class. For each type, fields are read in exactly the order that
 * type's writeToParcel writes them. Each class's CREATOR passes its own code, so the code and T
 * must refer to the same class.
 */
package pl.obsalix.smaker.reader.slider

import android.os.Parcel
import android.os.Parcelable
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.smaker.reader.slider.SliderAdapter.ContentViewState
import pl.obsalix.smaker.reader.slider.SliderAdapter.SavedState

/** Creator shared by the slider's parcelables; [type] selects the created class. */
class ParcelableCreator<T>(val type: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T =
        when (type) {
            // A flag of 0 means no ItemData follows and any other value means one does; the nested
            // state parcelable comes after it.
            3 -> ContentViewState(
                if (parcel.readInt() == 0) null else
                    ItemData(parcel.readLong(), ContentType.valueOf(parcel.readString()!!)),
                parcel.readParcelable(ContentViewState::class.java.classLoader)
            )
            else -> SavedState(
                ArrayList(
                    MutableList(parcel.readInt()) {
                        // The default branch is reached for any code other than 3, as
                        // SavedState's creator uses 4. A leading count, for example 2, is followed
                        // by that many ContentViewState entries, each read with its own creator.
                        ContentViewState.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                )
            )
        } as T

    /**
     * The array's element class follows the same code mapping, so the default again gives
     * SavedState.
     */
    override fun newArray(size: Int): Array<T?> =
        when (type) {
            3 -> arrayOfNulls<ContentViewState>(size)
            else -> arrayOfNulls<SavedState>(size)
        } as Array<T?>

}
