/*
 * Holds only the id, title and creation time of a shopping list and writes them to a Parcel so
 * they can be passed between Android components.
 */
package pl.obsalix.backend.pojo.shopping

import android.os.Parcel
import android.os.Parcelable
import pl.obsalix.smaker.recipe.add.host.RecipeParcelCreator

data class ShoppingListBasicInformation(
    val id: Long,
    val title: String,
    val creationTime: Long
) : Parcelable {
    /**
     * Written as long, string, long, and the reading side must follow that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeLong(creationTime)
    }

    override fun describeContents() = 0

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = RecipeParcelCreator(23) as Parcelable.Creator<ShoppingListBasicInformation>
    }
}
