/*
 * A Parcelable leaf tag carrying an id, a name and whether it is checked, with value equality over
 * all three fields.
 */
package pl.obsalix.backend.pojo.content.recipe.create

import android.os.Parcel
import android.os.Parcelable

class RecipeTagSecondLevel(
    val tagId: Long,
    val checked: Boolean,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipeTagSecondLevel) return false
        if (tagId != other.tagId) return false
        if (name != other.name) return false
        // checked takes part in equality, so the same tag id with a different checked state
        // compares unequal.
        return checked == other.checked
    }

    override fun hashCode(): Int {
        var result = tagId.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + checked.hashCode()
        return result
    }

    override fun toString(): String = "RecipeTagSecondLevel(id=$tagId, name=$name, checked=$checked)"

    /**
     * The parcel order is tagId, name, checked, which differs from the constructor order; CREATOR
     * uses named arguments, which Kotlin evaluates in the order written, so it reads in parcel
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(tagId)
        dest.writeString(name)
        // The Boolean is stored as an int. The reader treats any nonzero value as true, so 1 maps
        // back to true and 0 to false.
        dest.writeInt(if (checked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipeTagSecondLevel> {
            override fun createFromParcel(source: Parcel) =
                RecipeTagSecondLevel(
                    tagId = source.readLong(),
                    name = source.readString()!!,
                    checked = source.readInt() != 0
                )

            override fun newArray(size: Int): Array<RecipeTagSecondLevel?> = arrayOfNulls(size)
        }
    }
}
