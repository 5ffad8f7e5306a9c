/*
 * One row of the cooking planner list, made of a row kind, an optional PlannerItem, and optional
 * day fields, made Parcelable so rows can be saved and restored.
 */
package pl.obsalix.backend.pojo.cookingplanner

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import planner.PlannerItemKind

@Parcelize
data class PlannerAdapterItem(
    val type: PlannerItemKind,
    val data: PlannerItem?,
    val day: LocalDate? = null,
    val dayOfWeek: String = "",
    val isButtonEnabled: Boolean? = null
) : Parcelable {

    /**
     * Declared in the body, so it is excluded from equals and hashCode, and each restored copy
     * gets a new lazy value: the row's diff key, computed by PlannerItemDiffKey.
     */
    @IgnoredOnParcel
    val observable = lazy(PlannerItemDiffKey(this))
}
