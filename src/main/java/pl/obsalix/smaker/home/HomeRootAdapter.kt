/*
 * Parcelable saved state for home pages. AdapterSavedState wraps a list of PageState, and each
 * PageState pairs an optional id with a SparseArray of view states. Both classes write themselves
 * field by field, so whatever reads them back must follow the same order.
 */
package pl.obsalix.smaker.home

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import app.parcel2.ParcelCreatorDispatcher

class HomeRootAdapter {
  class AdapterSavedState(val viewsStates: ArrayList<PageState>) : Parcelable {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<AdapterSavedState> = ParcelCreatorDispatcher<AdapterSavedState>(23)
    }
    /**
     * Writes the count first, then each PageState inline through its own writeToParcel, with no
     * class name per element. For example, two pages give an int 2 followed by both pages' fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(viewsStates.size)
      val iter = viewsStates.iterator()
      while (iter.hasNext()) {
        val element = iter.next()
        element.writeToParcel(dest, flags)
      }
    }
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean = this === other || other is AdapterSavedState && viewsStates == other.viewsStates
    override fun hashCode(): Int = viewsStates.hashCode()
    override fun toString(): String = "AdapterSavedState(viewsStates=$viewsStates)"
  }
  class PageState(
    val id: Long?,
    val state: SparseArray<Parcelable?>
  ) : Parcelable {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PageState> = ParcelCreatorDispatcher<PageState>(24)
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // A presence flag comes before the id: null writes just 0, while id 7 writes 1 and then 7. A
      // reader must check the flag before reading a long.
      if (id == null) dest.writeInt(0) else {
        dest.writeInt(1)
        dest.writeLong(id)
      }
      val size = state.size()
      dest.writeInt(size)
      repeat(size) { i ->
        dest.writeInt(state.keyAt(i))
        dest.writeParcelable(state.valueAt(i), flags)
      }
    }
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageState) return false
      if (id != other.id) return false
      if (state != other.state) return false
      return true
    }
    override fun hashCode(): Int = ((id?.hashCode()?:0) * 31) + state.hashCode()
    override fun toString(): String = "PageState(id=$id, state=$state)"
  }
}
