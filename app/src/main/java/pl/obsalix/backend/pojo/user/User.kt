/*
 * Describes a user by id, name, optional avatar image id and local id, and can be written to a
 * Parcel and used as a LocalIdHolder; @Keep stops code shrinkers from removing or renaming the
 * class.
 */
package pl.obsalix.backend.pojo.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.smaker.recipe.add.host.RecipeParcelCreator

@Keep
data class User(
    val id: Long,
    val name: String,
    val avatarImageId: String?,
    override val localId: String
) : Parcelable, LocalIdHolder {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        // The avatar id may be null, and Parcel.writeString accepts null, so the reading side must
        // handle a null in this slot.
        dest.writeString(avatarImageId)
        dest.writeString(localId)
    }

    override fun describeContents() = 0

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = RecipeParcelCreator(28) as Parcelable.Creator<User>
    }
}
