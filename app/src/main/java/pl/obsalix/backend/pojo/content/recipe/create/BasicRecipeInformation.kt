/*
 * The Parcelable core of a recipe: title, optional image, times, servings, category, description,
 * ingredient groups and preparation steps. Scalars are written in declaration order, then each
 * nested list as a count followed by every element's own writeToParcel output. CREATOR mirrors
 * this sequence exactly; because the elements carry no length or type markers, reordering on one
 * side only would misread every later field.
 */
package pl.obsalix.backend.pojo.content.recipe.create

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.content.PreparationStep

data class BasicRecipeInformation(
    @Expose val title: String,
    @Expose val imageId: String?,
    @Expose val preparationTime: Int,
    @Expose val cookingTime: Int,
    @Expose val servingsCount: Int,
    @Expose val categoryId: Long,
    @Expose val description: String,
    @Expose val ingredientsGroups: List<IngredientsGroup>,
    @Expose val preparationSteps: List<PreparationStep>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(imageId)
        dest.writeInt(preparationTime)
        dest.writeInt(cookingTime)
        dest.writeInt(servingsCount)
        dest.writeLong(categoryId)
        dest.writeString(description)
        // The count must come before the groups, because the reader's repeat uses it to decide how
        // many IngredientsGroup.CREATOR calls to make; an empty list writes just 0.
        dest.writeInt(ingredientsGroups.size)
        ingredientsGroups.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(preparationSteps.size)
        preparationSteps.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BasicRecipeInformation> {
            override fun createFromParcel(source: Parcel): BasicRecipeInformation {
                return BasicRecipeInformation(
                    title = source.readString()!!,
                    imageId = source.readString(),
                    preparationTime = source.readInt(),
                    cookingTime = source.readInt(),
                    servingsCount = source.readInt(),
                    categoryId = source.readLong(),
                    description = source.readString()!!,
                    ingredientsGroups = buildList {
                        // This runs before the preparationSteps argument is built, so the cursor
                        // has passed every group by the time the step count is read.
                        repeat(times = source.readInt()) {
                            add(IngredientsGroup.CREATOR.createFromParcel(source))
                        }
                    },
                    preparationSteps = buildList {
                        repeat(times = source.readInt()) {
                            add(PreparationStep.CREATOR.createFromParcel(source))
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<BasicRecipeInformation?> = arrayOfNulls(size)
        }
    }
}
