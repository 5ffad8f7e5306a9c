/*
 * Parcelable holders for the saved state of the today-content list. `AdapterSavedState` writes its
 * page count and then each `PageState` in list order. A `PageState` is an optional id plus a
 * sparse array of child states. Both use `RecipeParcelCreator` instances as their `CREATOR`, which
 * must read fields back in the order written here.
 */
package pl.obsalix.smaker.home.today

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import pl.obsalix.smaker.recipe.add.host.RecipeParcelCreator

class TodayContentListAdapter {

    data class PageState(
            val id: Long?,
            val state: SparseArray<Parcelable>
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The layout written is: a presence flag, the id only when the flag is 1, the entry count,
         * then a key and parcelable for each entry. For example, id 7 with one entry gives 1, 7L,
         * 1, key, value. A null id with no entries gives 0, 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            val size = state.size()
            if (id != null) {
                dest.writeInt(1)
                dest.writeLong(id)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(size)
            for (index in 0 until size) {
                dest.writeInt(state.keyAt(index))
                dest.writeParcelable(state.valueAt(index), flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = RecipeParcelCreator(21)
        }
    }

    data class AdapterSavedState(
            val viewsStates: ArrayList<PageState>
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Pages are written back to back with no separators, so reading depends on the leading
         * count and on each page's own layout.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(viewsStates.size)
            for (state in viewsStates) {
                state.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = RecipeParcelCreator(20)
        }
    }
}
