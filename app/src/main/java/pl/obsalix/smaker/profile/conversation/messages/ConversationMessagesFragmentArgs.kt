/*
 * Navigation arguments of ConversationMessagesFragment: the conversation to show.
 */
package pl.obsalix.smaker.profile.conversation.messages

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConversationMessagesFragmentArgs(val bundle: ConversationMessagesBundle) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationMessagesFragmentArgs {
            // Setting the class loader lets getParcelable find the ConversationMessagesBundle
            // class when reading it back.
            bundle.setClassLoader(ConversationMessagesFragmentArgs::class.java.classLoader)
            val value = bundle.getParcelable<ConversationMessagesBundle>("bundle")
                ?: throw IllegalArgumentException("Required argument \"bundle\" is missing")
            return ConversationMessagesFragmentArgs(value)
        }
    }
}
