/*
 * Holds one conversation for a chat list (id, unread flag, partner, latest message and a local id)
 * and passes it between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must keep the same field order. The partner and the message are nested inline
 * through their own writeToParcel and CREATOR.
 */
package pl.obsalix.backend.pojo.chat

import android.os.Parcel
import android.os.Parcelable

import pl.obsalix.backend.paging.LocalIdHolder as LocalIdentifiable
import pl.obsalix.backend.pojo.user.User

data class Chat(
    val id: Long,
    val isUnread: Boolean,
    val chatPartner: User,
    val lastMessage: Message,
    override val localId: String
): Parcelable, LocalIdentifiable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = createParcel { Chat(it) }
    }

    // Partner and last message are written inline by writeToParcel, so they are read back through their creators.
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        isUnread = parcel.readInt() == 1,
        chatPartner = User.CREATOR.createFromParcel(parcel),
        lastMessage = Message.CREATOR.createFromParcel(parcel),
        localId = parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The flag is stored as an int, 1 when unread and 0 otherwise, and is read back by
        // comparing it with 1.
        dest.writeInt((if (isUnread) 1 else 0))
        chatPartner.writeToParcel(dest, flags)
        lastMessage.writeToParcel(dest, flags)
        dest.writeString(localId)
    }

    override fun describeContents() = 0
}
