/*
 * A Parcelable competition record with an id, name, description and regulation URL; writeToParcel
 * and CREATOR use the same order, the Long id first and then the three strings.
 */
package pl.obsalix.backend.pojo.content.recipe.create

import android.os.Parcel
import android.os.Parcelable

data class Competition(
    val competitionId: Long,
    val name: String,
    val description: String,
    val regulationUrl: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Labels competitionId as id in the text form; the other fields print under their own names.
     */
    override fun toString(): String =
        "Competition(id=$competitionId, name=$name, description=$description, regulationUrl=$regulationUrl)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(competitionId)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(regulationUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Competition> {
            // Reads the id and then three strings, each asserted non-null, so a null in any of
            // those positions throws a NullPointerException.
            override fun createFromParcel(source: Parcel) =
                Competition(
                    competitionId = source.readLong(),
                    name = source.readString()!!,
                    description = source.readString()!!,
                    regulationUrl = source.readString()!!
                )

            override fun newArray(size: Int): Array<Competition?> = arrayOfNulls(size)
        }
    }
}
