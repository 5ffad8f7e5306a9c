/*
 * Carries the content identifier and planner item to the planner edit screen as a Parcelable. Both
 * may be null, and they are written in declaration order.
 */
package pl.obsalix.smaker.planner.edit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.ParcelCreatorDispatcher
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.backend.pojo.preview.ContentIdentifier

/**
 * Keep stops code shrinking from removing or renaming the class, whose CREATOR is looked up by
 * name at runtime.
 */
@Keep
data class CookingPlannerEditBundle(
        val contentIdentifier: ContentIdentifier?,
        val plannerItem: PlannerItem?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
            dest: Parcel,
            flags: Int
    ) {
        dest.writeParcelable(
                contentIdentifier,
                flags
        )
        dest.writeParcelable(
                plannerItem,
                flags
        )
    }

    companion object {

        /**
         * JvmField makes CREATOR a plain static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CookingPlannerEditBundle> = ParcelCreatorDispatcher(27)

    }
}
