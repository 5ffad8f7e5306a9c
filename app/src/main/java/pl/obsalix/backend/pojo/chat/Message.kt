/*
 * Holds one chat message (content, optional timestamp, sender id and local id) and makes it
 * Parcelable, writing and reading fields in the same order. The timestamp goes through Java
 * serialization. A null timestamp is written as null, and the safe cast turns it back into null.
 */
package pl.obsalix.backend.pojo.chat

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDateTime

import pl.obsalix.backend.paging.LocalIdHolder as LocalIdentifiable

data class Message(
    val id: Long,
    val content: String,
    val dateTime: LocalDateTime?,
    val senderId: Long,
    override val localId: String
): Parcelable, LocalIdentifiable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = createParcel { Message(it) }
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        content = parcel.readString()!!,
        dateTime = parcel.readSerializable() as? LocalDateTime?,
        senderId = parcel.readLong(),
        localId = parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(content)
        dest.writeSerializable(dateTime)
        dest.writeLong(senderId)
        dest.writeString(localId)
    }

    override fun describeContents() = 0
}
