/*
 * Holds the arguments that FiltersListFragment reads through its navigation args. The parcel
 * layout is the SelectedFiltersData fields inline, then the excluded uids, then keepUnfold as an
 * int. After that comes the size of defaultsIfEmpty, followed by one name and value string pair
 * per entry. Reading mirrors writing step by step, so any new field has to be added to both
 * methods at the same position.
 */
package pl.obsalix.smaker.search.filters.list

import android.os.Parcel
import android.os.Parcelable
import app.recipe.filter.RecipeFilter

data class FiltersBundle(
    val selectedFiltersData: SelectedFiltersData,
    val excludedFiltersUids: List<String>,
    val keepUnfold: Boolean,
    val defaultsIfEmpty: Map<RecipeFilter, String>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FiltersBundle> {
        override fun createFromParcel(parcel: Parcel): FiltersBundle {
            // Reads the nested data inline, with no type marker, because writeToParcel calls
            // SelectedFiltersData.writeToParcel directly rather than writeParcelable.
            val selectedFiltersData = SelectedFiltersData.CREATOR.createFromParcel(parcel)
            val excludedFiltersUids = parcel.createStringArrayList()!!
            val keepUnfold = parcel.readInt() == 1
            val defaultsIfEmpty = mutableMapOf<RecipeFilter, String>()
            // The count is read once to fix the range before the loop starts. A count of 2
            // therefore consumes four strings.
            for (i in 0 until parcel.readInt()) {
                // The key's string is read before the value's string, which matches the write
                // order of name and then id. valueOf throws if a stored name no longer matches a
                // RecipeFilter constant.
                defaultsIfEmpty[RecipeFilter.valueOf(parcel.readString()!!)] = parcel.readString()!!
            }
            return FiltersBundle(selectedFiltersData, excludedFiltersUids, keepUnfold, defaultsIfEmpty)
        }

        override fun newArray(size: Int): Array<FiltersBundle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selectedFiltersData.writeToParcel(parcel, flags)
        parcel.writeStringList(excludedFiltersUids)
        // Stored as 1 or 0. createFromParcel treats only 1 as true.
        parcel.writeInt(if (keepUnfold) 1 else 0)
        parcel.writeInt(defaultsIfEmpty.size)
        defaultsIfEmpty.forEach { (filter, id) ->
            parcel.writeString(filter.name)
            parcel.writeString(id)
        }
    }
}
