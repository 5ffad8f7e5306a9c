/*
 * Carries a ShoppingList between screens as a Parcelable. writeToParcel stores only the list, and
 * reading back is left to a shared RecipeParcelCreator instance.
 */
package pl.obsalix.smaker.shopping.edit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import pl.obsalix.backend.pojo.shopping.ShoppingList
import pl.obsalix.smaker.recipe.add.host.RecipeParcelCreator

@Keep
data class ShoppingEditBundle(
    val shoppingList: ShoppingList
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(shoppingList, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingEditBundle> = RecipeParcelCreator(16) as Parcelable.Creator<ShoppingEditBundle>
    }
}
