/*
 * Chip with a receiver's name in ConversationNewFragment; its close icon removes the receiver.
 */
package widgets

import android.content.Context
import com.google.android.material.chip.Chip
import pl.obsalix.backend.pojo.user.User

class ReceiverChipView(context: Context) : Chip(context) {

    fun setData(user: User) {
        text = user.name
        isCloseIconVisible = true
    }

    fun setListeners(onRemove: () -> Unit) {
        setOnCloseIconClickListener { onRemove() }
    }
}
