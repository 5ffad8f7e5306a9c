/*
 * Rebuilds ContentViewGroup.SaveState from a parcel by reading the ViewState first and the parent
 * state second, matching the order used by SaveState.writeToParcel.
 */
package pl.obsalix.smaker.reader.content

import android.os.Parcel
import android.os.Parcelable

class SaveStateCreator : Parcelable.Creator<ContentViewGroup.SaveState> {
    override fun createFromParcel(parcel: Parcel): ContentViewGroup.SaveState {
        return ContentViewGroup.SaveState(
            ContentViewGroup.ViewState.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(ContentViewGroup.SaveState::class.java.classLoader)
        )
    }

    /**
     * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
     */
    override fun newArray(size: Int): Array<ContentViewGroup.SaveState?> = arrayOfNulls(size)
}
