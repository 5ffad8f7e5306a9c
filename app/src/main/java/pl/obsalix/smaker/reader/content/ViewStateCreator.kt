/*
 * Rebuilds ContentViewGroup.ViewState from the single Parcelable it writes, loading it with
 * ViewState's class loader; a value written as null comes back as null.
 */
package pl.obsalix.smaker.reader.content

import android.os.Parcel
import android.os.Parcelable

class ViewStateCreator : Parcelable.Creator<ContentViewGroup.ViewState> {
    override fun createFromParcel(parcel: Parcel): ContentViewGroup.ViewState {
        return ContentViewGroup.ViewState(
            parcel.readParcelable(ContentViewGroup.ViewState::class.java.classLoader)
        )
    }
    
    override fun newArray(size: Int): Array<ContentViewGroup.ViewState?> = arrayOfNulls(size)
}
