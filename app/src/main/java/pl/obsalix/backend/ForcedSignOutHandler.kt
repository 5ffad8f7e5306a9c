/*
 * On a forced sign-out, logs an exception, sends the main screen back to home and shows an error
 * snackbar.
 */
package pl.obsalix.backend

import timber.log.Timber
import androidx.coordinatorlayout.widget.CoordinatorLayout
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.R
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.navigation.Page
import pl.obsalix.smaker.utils.showErrorSnackbarFromResource

object ForcedSignOutHandler {
    fun handle() {
        // Returns silently when no context is held; the held context must be a MainActivity for
        // the cast.
        val context = (SmakerService.contextRef?.get() ?: return) as MainActivity

        Timber.e(Exception("onForcedSignOut called"))
        context.navigateToReferer(Referer(Page.HOME))
        showErrorSnackbarFromResource(
            context.binding.coordinatorLayout as CoordinatorLayout, context, R.string.forced_signout_message
        )
    }
}
