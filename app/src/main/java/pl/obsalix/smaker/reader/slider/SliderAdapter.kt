/*
 * Holds the slider's saved page states as parcelables: SavedState wraps a list of
 * ContentViewState, and each ContentViewState pairs an optional ItemData with the page view's own
 * saved state. The order in which these classes write their fields must match the order in which
 * ParcelableCreator reads them back.
 */
package pl.obsalix.smaker.reader.slider

import android.os.Parcel
import android.os.Parcelable

class SliderAdapter {

    data class SavedState(
        val viewsStates: ArrayList<ContentViewState>
    ) : Parcelable {
        companion object {
            /**
             * Code 4 falls into the creator's default branch, which rebuilds SavedState.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = ParcelableCreator(4)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so the reader knows how many entries follow; for example, two
            // states write 2 and then both entries.
            dest.writeInt(viewsStates.size)
            for (state in viewsStates) {
                state.writeToParcel(dest, flags)
            }
        }
    }

    data class ContentViewState(
        val itemData: ItemData?,
        val state: Parcelable?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentViewState> = ParcelableCreator(3)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (itemData == null) {
                // A 0 or 1 flag marks whether ItemData follows, so a null itemData writes nothing
                // but the flag.
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                itemData.writeToParcel(dest, flags)
            }
            dest.writeParcelable(state, flags)
        }

    }
}
