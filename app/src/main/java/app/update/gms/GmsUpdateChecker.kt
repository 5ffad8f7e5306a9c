/*
 * The UpdateController for Google mobile services (Play in-app updates). It asks the Play update
 * manager for the update info and, when an update is available, starts its flow (flexible when
 * the store allows it, else immediate) through an activity result launcher whose callback is
 * AppUpdateListener, which is also the failure listener. It keeps the type of the flow last
 * started (47 flexible, 46 immediate, -1 for none) and the tracker AppUpdateListener reports to.
 * While a flexible update runs it listens to the install state, and once the update is downloaded
 * a snackbar on the coordinator view offers to install it.
 */
package app.update.gms

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.config.UpdateController
import app.tracking.IwaSdk
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.R
import update.AppUpdateListener

/** The values of updateType that AppUpdateListener compares with. */
private const val IMMEDIATE_UPDATE_TYPE = 46
private const val FLEXIBLE_UPDATE_TYPE = 47

class GmsUpdateChecker(val activity: MainActivity, val view: CoordinatorLayout, scope: CoroutineScope) : UpdateController {

    companion object {
        /**
         * Builds the update manager: Play's own, which talks to the Play Store; tests hand the
         * library's FakeAppUpdateManager instead.
         */
        @JvmField
        var managerFactory: (Context) -> AppUpdateManager = AppUpdateManagerFactory::create
    }

    var updateType: Int = -1

    val tracker: IwaSdk = IwaSdk

    val appUpdateManager: AppUpdateManager = managerFactory(activity.applicationContext)

    val updateListener = AppUpdateListener(this)

    // Registered while the activity is being created, as the result API requires.
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), updateListener)

    private val installStateListener = InstallStateUpdatedListener { state ->
        AppLogger.info("FLEXIBLE Updates install status %d", state.installStatus())
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Snackbar.make(view, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.update_install) { appUpdateManager.completeUpdate() }
                .show()
        }
    }

    /** Listens to the install state again while a flexible update runs (the activity resumes). */
    override fun registerListener() {
        if (updateType == FLEXIBLE_UPDATE_TYPE) registerInstallListener()
    }

    override fun unregisterListener() {
        if (updateType == FLEXIBLE_UPDATE_TYPE) appUpdateManager.unregisterListener(installStateListener)
    }

    override fun registerInstallListener() {
        appUpdateManager.registerListener(installStateListener)
    }

    override fun checkForUpdate() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info -> startUpdate(info) }
            .addOnFailureListener(updateListener)
    }

    private fun startUpdate(info: AppUpdateInfo) {
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
            AppLogger.info("No update available")
            return
        }
        val type = when {
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> AppUpdateType.FLEXIBLE
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> AppUpdateType.IMMEDIATE
            else -> return
        }
        updateType = if (type == AppUpdateType.FLEXIBLE) FLEXIBLE_UPDATE_TYPE else IMMEDIATE_UPDATE_TYPE
        if (type == AppUpdateType.FLEXIBLE) registerInstallListener()
        val started = appUpdateManager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.defaultOptions(type))
        AppLogger.info("Update flow %d started: %b", updateType, started)
    }
}
