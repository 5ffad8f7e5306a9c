/*
 * Parcelable extras for a recipe: tag ids, kitchen tools, optional blog and video links, and
 * competition ids. Each Long list is written as its size followed by the values, and CREATOR
 * rebuilds it by reading that size and repeating readLong.
 */
package pl.obsalix.backend.pojo.content.recipe.create

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class AdditionalRecipeInformation(
    @Expose val tagsIds: List<Long>,
    @Expose val kitchenTools: List<String>,
    @Expose val blogUrl: String?,
    @Expose val videoUrl: String?,
    @Expose val competitionsIds: List<Long>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: tagsIds [5, 9] becomes the int 2, then the longs 5 and 9; the reader's
        // repeat(2) consumes exactly those two, leaving the parcel positioned at kitchenTools.
        dest.writeInt(tagsIds.size)
        tagsIds.forEach(dest::writeLong)
        dest.writeStringList(kitchenTools)
        dest.writeString(blogUrl)
        dest.writeString(videoUrl)
        dest.writeInt(competitionsIds.size)
        competitionsIds.forEach(dest::writeLong)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalRecipeInformation> {
            override fun createFromParcel(source: Parcel): AdditionalRecipeInformation {
                return AdditionalRecipeInformation(
                    tagsIds = buildList { repeat(source.readInt()) { add(source.readLong()) } },
                    kitchenTools = source.createStringArrayList()!!.toList(),
                    blogUrl = source.readString(),
                    videoUrl = source.readString(),
                    competitionsIds = buildList { repeat(source.readInt()) { add(source.readLong()) } },
                )
            }

            override fun newArray(size: Int): Array<AdditionalRecipeInformation?> = arrayOfNulls(size)
        }
    }
}
