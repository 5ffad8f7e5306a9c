/*
 * Saves and restores per-page view state for the add-recipe pager through Parcel.
 * AdapterSavedState writes a page count and then each PageState inline, and its CREATOR reads them
 * back in the same order, so the write and read sequences must stay in step. Each PageState holds
 * an optional id and a SparseArray of Parcelable values keyed by int.
 */
package pl.obsalix.smaker.recipe.add.host

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray

internal object AddRecipeHostAdapter {
    data class AdapterSavedState(
        val viewsStates: ArrayList<PageState>
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            with(dest) {
                writeInt(viewsStates.size)
                // Pages are written inline with no class header, so the reader must call
                // PageState.CREATOR directly rather than readParcelable.
                viewsStates.forEach { it.writeToParcel(dest, flags) }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdapterSavedState> = object : Parcelable.Creator<AdapterSavedState> {
                override fun createFromParcel(source: Parcel): AdapterSavedState {
                    val size = source.readInt()
                    // The size is used only as capacity; a saved count of 0 gives an empty list.
                    val viewsStates = ArrayList<PageState>(size)
                    repeat(size) {
                        viewsStates.add(PageState.CREATOR.createFromParcel(source))
                    }
                    return AdapterSavedState(viewsStates)
                }

                override fun newArray(size: Int): Array<AdapterSavedState?> = arrayOfNulls(size)
            }
        }
    }

    data class PageState(
        val id: Long?,
        val state: SparseArray<Parcelable>
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            with(dest) {
                // Layout is a flag int, an optional long, an entry count, then key and value
                // pairs. Example: id 5 with two entries writes 1, 5L, 2, key, value, key, value; a
                // null id writes 0 and no long.
                if (id == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(id)
                }
                val size = state.size()
                writeInt(size)
                for (i in 0 until size) {
                    writeInt(state.keyAt(i))
                    writeParcelable(state.valueAt(i), flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PageState> = object : Parcelable.Creator<PageState> {
                override fun createFromParcel(source: Parcel): PageState {
                    // A leading 0 marks a missing id
                    val id = if (source.readInt() == 0) null else source.readLong()
                    val size = source.readInt()
                    val state = SparseArray<Parcelable>(size)
                    repeat(size) {
                        // Kotlin evaluates arguments left to right, so the key is read before its
                        // value, matching the write order; values are resolved with PageState's
                        // class loader.
                        state.put(
                            source.readInt(),
                            source.readParcelable<Parcelable>(PageState::class.java.classLoader)
                        )
                    }
                    return PageState(id, state)
                }

                override fun newArray(size: Int): Array<PageState?> = arrayOfNulls(size)
            }
        }
    }
}
