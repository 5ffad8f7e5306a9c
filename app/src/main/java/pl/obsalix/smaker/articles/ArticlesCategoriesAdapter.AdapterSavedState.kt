/*
 * Parcelable saved state for the categories pager: a list of per-page states that is written as a
 * count followed by each entry inline.
 */
package pl.obsalix.smaker.articles

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreatorDispatcher

data class `ArticlesCategoriesAdapter$AdapterSavedState`(
    @JvmField
    val viewsStates: ArrayList<`ArticlesCategoriesAdapter$PageState`>,
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR =
            ParcelCreatorDispatcher<`ArticlesCategoriesAdapter$AdapterSavedState`>(17)
    }

    override fun describeContents() = 0

    override fun toString() = "AdapterSavedState(viewsStates=$viewsStates)"

    /**
     * Entries are written through their own writeToParcel, not writeParcelable, so no class name
     * is stored per entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(viewsStates.size)
        viewsStates.forEach { it.writeToParcel(this, flags) }
    }
}
