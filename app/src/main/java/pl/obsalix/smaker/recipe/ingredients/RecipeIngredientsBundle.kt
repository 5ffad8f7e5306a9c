/*
 * Carries a recipe's name, ingredient groups, assistant voice state and cooking-mode flag to the
 * ingredients list screen as a Parcelable navigation argument.
 */
package pl.obsalix.smaker.recipe.ingredients

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import assistant2.VoiceState
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.smaker.recipe.add.host.RecipeParcelCreator

@Keep
data class RecipeIngredientsBundle(
    val recipeName: String,
    val ingredientsGroups: List<IngredientsGroup>,
    val assistantState: VoiceState,
    val isCookingModeEnabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in a fixed order: name, group count, each group, voice state by enum name,
     * then the flag as 1 or 0; whatever reads the parcel must consume them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recipeName)
        // Size first, then every group as a Parcelable
        dest.writeInt(ingredientsGroups.size)
        for (group in ingredientsGroups) {
            dest.writeParcelable(group, flags)
        }
        dest.writeString(assistantState.name)
        dest.writeInt((if (isCookingModeEnabled) 1 else 0))
    }

    companion object {

        @JvmField
        val CREATOR = RecipeParcelCreator(10)
    }
}
