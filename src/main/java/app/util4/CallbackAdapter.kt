/*
 * Routes Play Services task callbacks and bottom navigation reselection through one object. Each
 * callback casts target and extra to the types it needs, so an instance works only for the
 * callbacks that match how it was built. Completion and reselection ignore kind.
 */
package app.util4

import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import android.util.SparseArray
import android.view.MenuItem
import androidx.navigation.fragment.NavHostFragment
import pl.obsalix.smaker.navigation.SmakerBottomNavigation
import app.common.ConnectorActionCallback
import app.common.ConnectorResultHandler
import app.functions2.NullaryFunction
import app.functions2.UnaryFunction
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.profile.myprofile.ProfileViewBinder

/**
 * Wspólny listener zadań i wyświetlania komunikatów; [kind] wybiera wariant obsługi.
 *
 * Wywołania zwrotne fragmentu są pomijane, gdy fragment nie jest już dodany.
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any,
    val extra: Any
) :
    OnFailureListener, OnCanceledListener, OnCompleteListener<Any?>,
    NavigationBarView.OnItemReselectedListener {

    /**
     * kind 0 passes the exception to a UnaryFunction and any other kind passes it to a
     * ConnectorResultHandler; target must be a Fragment either way.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> (target as Fragment).let {
                if (it.isAdded) {
                    (extra as UnaryFunction<Any?, Any?>).invoke(
                        exception
                    )
                }
            }
            else -> (target as Fragment).let {
                if (it.isAdded) {
                    (extra as ConnectorResultHandler).invoke(
                        exception
                    )
                }
            }
        }
    }

    override fun onCanceled() {
        when (kind) {
            // Here kind 1, not 0, picks the NullaryFunction; every other kind calls a
            // ConnectorActionCallback.
            1 -> (target as Fragment).let { if (it.isAdded) (extra as NullaryFunction<*>).invoke() }
            else -> (target as Fragment).let { if (it.isAdded) (extra as ConnectorActionCallback).invoke() }
        }
    }

    /**
     * Kind 6: reselecting a bottom navigation tab returns that tab's host to the start of its
     * graph. target maps item ids to host tags and extra is the navigation view.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        @Suppress("UNCHECKED_CAST")
        val tag = (target as SparseArray<String>)[item.itemId]
        val host = (extra as SmakerBottomNavigation).fragmentManager.findFragmentByTag(tag) as NavHostFragment
        host.navController.popBackStack(host.navController.graph.startDestinationId, false)
    }

    override fun onComplete(task: Task<Any?>) {
        // On success, target must be a ContentActionHandler and gets the result; otherwise extra
        // must be a ProfileViewBinder and gets the task's exception.
        if (task.isSuccessful) (target as ContentActionHandler).invoke(task.result)
        else (extra as ProfileViewBinder).invoke(task.exception!!)
    }

}
