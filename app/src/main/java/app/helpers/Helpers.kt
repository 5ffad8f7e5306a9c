/*
 * Helpers has two uses. Screens extend it as the empty common base of their results and state
 * changes (articles load results, planner edit reminder changes). Its companion holds small
 * shared helpers: the NavController of a fragment, a one-element list, the Firebase sign-in
 * instance, a coroutine context made of a job and a dispatcher, and the stored user session.
 */
package app.helpers

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import pl.obsalix.backend.user.UserPreferences
import kotlin.coroutines.CoroutineContext

abstract class Helpers {
    companion object {
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        @JvmStatic
        fun <T> toSingletonList(item: T): List<T> = listOf(item)

        @JvmStatic
        fun getFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

        @JvmStatic
        fun plusContext(job: CoroutineContext, dispatcher: CoroutineContext): CoroutineContext = job + dispatcher

        /** The signed-in user's stored session (id, profile fields and tokens). */
        @JvmStatic
        fun session(): UserPreferences = UserPreferences
    }
}
