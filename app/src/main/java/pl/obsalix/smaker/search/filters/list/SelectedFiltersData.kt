/*
 * Identifies one filter selection by id, together with the chosen filter uids, a photo-only flag
 * and an optional category. Fields are parceled in declaration order.
 */
package pl.obsalix.smaker.search.filters.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectedFiltersData(
    val id: String,
    val selectedFiltersUids: List<@JvmSuppressWildcards String>,
    val isOnlyForPhoto: Boolean = true,
    val categoryId: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SelectedFiltersData> {
        override fun createFromParcel(parcel: Parcel): SelectedFiltersData {
            // Arguments are read positionally in the same order writeToParcel writes them. id must
            // be non-null, while categoryId may come back null.
            return SelectedFiltersData(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() == 1,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SelectedFiltersData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeStringList(selectedFiltersUids)
        // Stored as 1 or 0 and read back with == 1.
        parcel.writeInt(if (isOnlyForPhoto) 1 else 0)
        parcel.writeString(categoryId)
    }
}
