/*
 * The UpdateController for Google mobile services (Play in-app updates). It keeps the activity,
 * the type of the update flow last started (-1 for none) and the tracker AppUpdateListener
 * reports to. Play in-app updates offer nothing in this build, so no flow is ever started.
 */
package app.update.gms

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.config.UpdateController
import app.tracking.IwaSdk
import kotlinx.coroutines.CoroutineScope
import pl.obsalix.smaker.MainActivity

class GmsPushProvider(val activity: MainActivity, view: CoordinatorLayout, scope: CoroutineScope) : UpdateController {
    var updateType: Int = -1

    val tracker: IwaSdk = IwaSdk

    override fun registerListener() {
    }

    override fun unregisterListener() {
    }

    override fun registerInstallListener() {
    }

    override fun checkForUpdate() {
    }
}
