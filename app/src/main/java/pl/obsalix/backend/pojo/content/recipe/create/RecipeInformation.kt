/*
 * A Parcelable pair of basic and additional recipe data, serialized as the two parts back to back
 * in one parcel with no separator.
 */
package pl.obsalix.backend.pojo.content.recipe.create

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class RecipeInformation(
    @Expose val basic: BasicRecipeInformation,
    @Expose val additional: AdditionalRecipeInformation
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        basic.writeToParcel(parcel, flags)
        additional.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipeInformation> {
            // Order matters here: BasicRecipeInformation must be read first because its bytes come
            // before the additional part, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel): RecipeInformation =
                RecipeInformation(
                    BasicRecipeInformation.CREATOR.createFromParcel(parcel),
                    AdditionalRecipeInformation.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<RecipeInformation?> = arrayOfNulls(size)
        }
    }
}
