/*
 * Carries the planned items, possibly a null list, to the shopping-list fragment as a parcelable
 * navigation argument.
 */
package pl.obsalix.smaker.planner.shopping

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem

@Keep
@Parcelize
data class CookingPlanToShoppingListBundle(
    val items: List<PlannerAdapterItem>?,
) : Parcelable
