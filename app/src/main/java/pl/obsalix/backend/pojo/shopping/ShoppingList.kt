/*
 * Carries a shopping list's id, title, ingredient and checked counts and creation time so it can
 * be passed between Android components in a Parcel.
 */
package pl.obsalix.backend.pojo.shopping

import android.os.Parcel
import android.os.Parcelable
import pl.obsalix.smaker.recipe.add.host.RecipeParcelCreator

data class ShoppingList(
    val id: Long,
    val title: String,
    val ingredientCount: Int,
    val checkedCount: Int,
    val creationTime: Long
) : Parcelable {
    /**
     * Fields are written as long, string, int, int, long, and whatever reads this parcel must
     * consume them in exactly that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeInt(ingredientCount)
        dest.writeInt(checkedCount)
        dest.writeLong(creationTime)
    }

    override fun describeContents() = 0

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = RecipeParcelCreator(22) as Parcelable.Creator<ShoppingList>
    }
}
