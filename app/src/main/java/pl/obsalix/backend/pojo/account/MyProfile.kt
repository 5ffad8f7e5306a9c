/*
 * Holds a profile's name, optional avatar image id, email, local id and numeric profile id, and
 * lets it pass through an Android Parcel and be compared by value. writeToParcel and CREATOR must
 * stay in step: the writer emits profileId first, then the four strings, and the reader consumes
 * them in exactly that order. Adding or moving a field therefore means changing both.
 */
package pl.obsalix.backend.pojo.account

import android.os.Parcel
import android.os.Parcelable
import pl.obsalix.backend.paging.LocalIdHolder

class MyProfile(
    val name: String,
    val avatarImageId: String?,
    val email: String,
    override val localId: String,
    val profileId: Long
) : Parcelable, LocalIdHolder {

    override fun describeContents(): Int = 0

    /**
     * Equality covers all five fields, so two profiles with the same profileId but a different
     * localId are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyProfile) return false
        if (profileId != other.profileId) return false
        if (name != other.name) return false
        if (avatarImageId != other.avatarImageId) return false
        if (email != other.email) return false
        if (localId != other.localId) return false
        return true
    }

    /**
     * Uses the same five fields as equals, folded with the usual multiply-by-31 scheme, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = profileId.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + (avatarImageId?.hashCode() ?: 0)
        result = result * 31 + email.hashCode()
        result = result * 31 + localId.hashCode()
        return result
    }

    override fun toString(): String =
        "MyProfile(id=$profileId, name=$name, avatarImageId=$avatarImageId, email=$email, localId=$localId)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(profileId)
        dest.writeString(name)
        dest.writeString(avatarImageId)
        dest.writeString(email)
        dest.writeString(localId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyProfile> {
            override fun createFromParcel(source: Parcel) =
                MyProfile(
                    profileId = source.readLong(),
                    name = source.readString()!!,
                    avatarImageId = source.readString(),
                    email = source.readString()!!,
                    localId = source.readString()!!
                )

            override fun newArray(size: Int): Array<MyProfile?> = arrayOfNulls(size)
        }
    }
}
