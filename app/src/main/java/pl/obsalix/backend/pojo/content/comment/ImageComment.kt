/*
 * A Parcelable comment on an image, carrying its author, its text and a local id; the author is
 * serialized inline between imageId and description.
 */
package pl.obsalix.backend.pojo.content.comment

import android.os.Parcel
import android.os.Parcelable
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.pojo.user.User

data class ImageComment(
    val imageId: String,
    val author: User,
    val description: String,
    override val localId: String
) : LocalIdHolder, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageId)
        // The author's fields go straight into this parcel with no type tag, so createFromParcel
        // must call User.CREATOR at this exact position, before it reads description.
        author.writeToParcel(dest, flags)
        dest.writeString(description)
        dest.writeString(localId)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageComment> {
            override fun createFromParcel(parcel: Parcel): ImageComment? {
                return ImageComment(
                    parcel.readString()!!,
                    User.CREATOR.createFromParcel(parcel)!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ImageComment>(size)
        }
    }
}
