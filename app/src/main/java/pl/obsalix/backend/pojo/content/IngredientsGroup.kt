/*
 * A Parcelable named list of ingredient strings: the name goes first, then the list, and CREATOR
 * reads them back in that order.
 */
package pl.obsalix.backend.pojo.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class IngredientsGroup(
    @Expose val name: String,
    @Expose val ingredients: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Writes the list length followed by each string, which createStringArrayList reads back;
        // toList then gives a read-only copy.
        dest.writeStringList(ingredients)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IngredientsGroup> {
            override fun createFromParcel(source: Parcel) =
                IngredientsGroup(
                    name = source.readString()!!,
                    ingredients = source.createStringArrayList()!!.toList()
                )

            override fun newArray(size: Int): Array<IngredientsGroup?> = arrayOfNulls(size)
        }
    }
}
