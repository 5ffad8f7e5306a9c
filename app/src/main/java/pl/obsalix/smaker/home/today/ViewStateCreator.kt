/*
 * Rebuilds `TodayContentListView.ViewState` from a parcel by reading its single nullable
 * adapter-state parcelable with this class's class loader.
 */
package pl.obsalix.smaker.home.today

import android.os.Parcel
import android.os.Parcelable

class ViewStateCreator : Parcelable.Creator<TodayContentListView.ViewState> {
    override fun createFromParcel(parcel: Parcel): TodayContentListView.ViewState =
            TodayContentListView.ViewState(
                    parcel.readParcelable(TodayContentListView.ViewState::class.java.classLoader)
            )


    /**
     * Returns an array of nulls of the requested size, as the `Parcelable.Creator` contract
     * requires.
     */
    override fun newArray(size: Int): Array<TodayContentListView.ViewState?> {
        return arrayOfNulls(size)
    }
}
