/*
 * Carries a chat id, an optional chat partner and an optional partner id between screens as a
 * Parcelable. writeToParcel writes the fields in a fixed order and CREATOR reads them back in that
 * same order. The nullable partner id is stored as a presence int followed by the value only when
 * present.
 */
package pl.obsalix.smaker.profile.conversation.messages

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import pl.obsalix.backend.pojo.user.User

@Keep
data class ConversationMessagesBundle(
    val chatId: Long,
    val chatPartner: User?,
    val chatPartnerId: Long? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConversationMessagesBundle> =
            object : Parcelable.Creator<ConversationMessagesBundle> {
                // Reads in the order written: id, partner, then a flag where 0 means null and
                // anything else means a long follows.
                override fun createFromParcel(parcel: Parcel): ConversationMessagesBundle =
                    ConversationMessagesBundle(
                        parcel.readLong(),
                        parcel.readParcelable(User::class.java.classLoader),
                        if (parcel.readInt() == 0) null else parcel.readLong()
                    )

                override fun newArray(size: Int): Array<ConversationMessagesBundle?> = arrayOfNulls(size)
            }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(chatId)
            writeParcelable(chatPartner, flags)
            // For example, null writes only 0, while 42 writes 1 and then 42, which
            // createFromParcel reads back as 42.
            when (chatPartnerId) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeLong(chatPartnerId)
                }
            }
        }
    }
}
