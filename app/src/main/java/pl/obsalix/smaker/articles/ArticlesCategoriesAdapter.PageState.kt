/*
 * Saved state for one pager page: an optional id plus a sparse array of view states. The parcel
 * layout written here must match what the dispatcher's creator reads.
 */
package pl.obsalix.smaker.articles

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import app.parcel2.ParcelCreatorDispatcher

data class `ArticlesCategoriesAdapter$PageState`(
    @JvmField
    val id: Long?,
    @JvmField
    val state: SparseArray<Parcelable?>,
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR =
            ParcelCreatorDispatcher<`ArticlesCategoriesAdapter$PageState`>(18)
    }

    override fun describeContents() = 0

    override fun toString() = "PageState(id=$id, state=$state)"

    /**
     * A null id is written as a 0 flag with no long; otherwise a 1 flag is followed by the id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (id != null) {
            writeInt(1)
            writeLong(id)
        } else {
            writeInt(0)
        }
        // The sparse array is written as a size followed by key and value pairs. Two entries with
        // keys 5 and 9 give: 2, 5, value, 9, value.
        val size = state.size()
        writeInt(size)
        for (i in 0 until size) {
            writeInt(state.keyAt(i))
            writeParcelable(state.valueAt(i), flags)
        }
    }
}
