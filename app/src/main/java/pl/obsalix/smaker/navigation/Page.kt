/*
 * Lists the five bottom-navigation pages, each carrying a view id, navigation graph, fragment tag
 * and label string, and makes them parcelable.
 */
package pl.obsalix.smaker.navigation

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import pl.obsalix.smaker.R
import pl.obsalix.smaker.recipe.add.host.RecipeParcelCreator

@Keep
enum class Page(
    val id: Int,
    val navigationResId: Int,
    val tag: String,
    val nameResId: Int
) : Parcelable {
    HOME(R.id.homeNav, R.navigation.home, "bottomNavigation#home", R.string.bottom_navigation_recipes_label),
    SHOPPING(R.id.shoppingNav, R.navigation.shopping, "bottomNavigation#shopping", R.string.bottom_navigation_shopping_list_label),
    PLANNER(R.id.plannerNav, R.navigation.planner, "bottomNavigation#planner", R.string.bottom_navigation_planner_label),
    COOKBOOKS(R.id.cookbooksNav, R.navigation.cookbooks, "bottomNavigation#cookbooks", R.string.bottom_navigation_cookbooks_label),
    PROFILE(R.id.profileNav, R.navigation.profile, "bottomNavigation#profile", R.string.bottom_navigation_profile_label),
    ;

    override fun describeContents(): Int = 0
    /**
     * Only the constant's name goes into the parcel, so the parcel holds nothing else for a Page.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(name) }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<Page> = RecipeParcelCreator(29) as Parcelable.Creator<Page>
    }
}
