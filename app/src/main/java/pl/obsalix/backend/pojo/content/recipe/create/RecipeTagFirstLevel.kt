/*
 * A Parcelable top-level tag with an id, a name and its second-level tags. The children are
 * written as a count followed by each child's inline fields, and CREATOR rebuilds them in the same
 * order.
 */
package pl.obsalix.backend.pojo.content.recipe.create

import android.os.Parcel
import android.os.Parcelable

data class RecipeTagFirstLevel(
    val tagId: Long,
    val name: String,
    val items: ArrayList<RecipeTagSecondLevel>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = "RecipeTagFirstLevel(id=$tagId, name=$name, items=$items)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(tagId)
            writeString(name)
            writeInt(items.size)
            // Passes this same parcel to each child, so each RecipeTagSecondLevel's id, name and
            // checked flag follow one another with no per-item size.
            items.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipeTagFirstLevel> {
            override fun createFromParcel(source: Parcel): RecipeTagFirstLevel {
                // buildList yields a read-only list, so the result is copied into a new ArrayList
                // to match the type of items.
                return RecipeTagFirstLevel(
                    tagId = source.readLong(),
                    name = source.readString()!!,
                    items = ArrayList(
                        buildList {
                            repeat(source.readInt()) {
                                add(RecipeTagSecondLevel.CREATOR.createFromParcel(source))
                            }
                        }
                    )
                )
            }

            override fun newArray(size: Int): Array<RecipeTagFirstLevel?> = arrayOfNulls(size)
        }
    }
}
