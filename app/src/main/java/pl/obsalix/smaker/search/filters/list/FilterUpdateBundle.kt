/*
 * Carries one Filter and the options chosen for it across a Parcel. writeToParcel writes the
 * filter, then the count of selection items, then each item. createFromParcel reads them back in
 * exactly that order, so the two methods must change together.
 */
package pl.obsalix.smaker.search.filters.list

import android.os.Parcel
import android.os.Parcelable
import pl.obsalix.backend.pojo.filter.Filter

data class FilterUpdateBundle(
    val filter: Filter,
    val selection: List<@JvmSuppressWildcards Parcelable>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FilterUpdateBundle> {
        override fun createFromParcel(parcel: Parcel): FilterUpdateBundle {
            // The !! makes a parcel that holds a null filter fail here instead of producing a
            // bundle.
            val filter = parcel.readParcelable<Filter>(Filter::class.java.classLoader)!!
            val size = parcel.readInt()
            val selection = mutableListOf<Parcelable>()
            // Reads exactly as many items as the count written before them. For example, a count
            // of 3 consumes three parcelables, and a null item fails on the !!.
            repeat(size) {
                selection.add(parcel.readParcelable<Parcelable>(FilterUpdateBundle::class.java.classLoader)!!)
            }
            return FilterUpdateBundle(filter, selection)
        }

        override fun newArray(size: Int): Array<FilterUpdateBundle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(filter, flags)
        parcel.writeInt(selection.size)
        selection.forEach {
            parcel.writeParcelable(it, flags)
        }
    }
}
