/*
 * Parcelable holders for saved tab view state. AdapterSavedState writes a record count followed by
 * each PageState, and each PageState writes an optional id and then key and value pairs. Reading
 * is delegated to shared creators, which must read fields in exactly the order they are written
 * here.
 */
package pl.obsalix.smaker.profile.tabs

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import app.parcel2.ParcelCreatorDispatcher

internal class ProfileContentTabAdapter {

    internal data class AdapterSavedState(val viewsStates: ArrayList<PageState>) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count comes first so the reader knows how many PageState records follow; each
            // record is written inline, with no class name before it.
            dest.writeInt(viewsStates.size)
            viewsStates.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = ParcelCreatorDispatcher<AdapterSavedState>(2)
        }
    }

    internal data class PageState(val id: Int?, val state: SparseArray<Parcelable>) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A presence flag comes first: 0 means there is no id, 1 means an id int follows; for
            // example, id 7 writes 1 then 7.
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            val size = state.size()
            dest.writeInt(size)
            var i = 0
            while (i != size) {
                dest.writeInt(state.keyAt(i))
                // Every value must be Parcelable or the cast throws, and each value is written
                // right after its key.
                dest.writeParcelable(state.valueAt(i) as Parcelable, flags)
                i++
            }
        }

        companion object {
            @JvmField
            val CREATOR = ParcelCreatorDispatcher<PageState>(3)
        }
    }

}
