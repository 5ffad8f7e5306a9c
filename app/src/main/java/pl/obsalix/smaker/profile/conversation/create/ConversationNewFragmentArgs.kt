/*
 * Navigation arguments of ConversationNewFragment: an optional first receiver.
 */
package pl.obsalix.smaker.profile.conversation.create

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.obsalix.backend.pojo.user.User

data class ConversationNewFragmentArgs(val user: User? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationNewFragmentArgs {
            // The class loader lets getParcelable rebuild the User from this app's classes.
            bundle.setClassLoader(ConversationNewFragmentArgs::class.java.classLoader)
            // A bundle without "user" gives null, meaning there is no first receiver.
            return ConversationNewFragmentArgs(bundle.getParcelable("user"))
        }
    }
}
