/*
 * Rebuilds `TodayContentListView.SaveState` from a parcel in the order it writes itself. It reads
 * the `ViewState` first through that class's `CREATOR`, then the parent state.
 */
package pl.obsalix.smaker.home.today

import android.os.Parcel
import android.os.Parcelable

class SaveStateCreator : Parcelable.Creator<TodayContentListView.SaveState> {
    override fun createFromParcel(parcel: Parcel): TodayContentListView.SaveState =
            TodayContentListView.SaveState(
                    viewState = TodayContentListView.ViewState.CREATOR.createFromParcel(parcel),
                    parentState = parcel.readParcelable(TodayContentListView.SaveState::class.java.classLoader)
            )


    override fun newArray(size: Int): Array<TodayContentListView.SaveState?> {
        return arrayOfNulls(size)
    }
}
