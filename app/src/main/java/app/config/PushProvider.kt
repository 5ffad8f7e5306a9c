/*
 * Picks one UpdateController at construction from HmsPushIdHelper's current implementation:
 * GmsPushProvider gets the activity, view and scope, HmsUpdateChecker only the activity.
 */
package app.config

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.callbacks.HmsPushIdHelper
import app.callbacks.ImplementationType
import app.update.gms.GmsPushProvider
import app.update.hms.HmsUpdateChecker
import kotlinx.coroutines.CoroutineScope
import pl.obsalix.smaker.MainActivity

class PushProvider(activity: MainActivity, view: CoordinatorLayout, scope: CoroutineScope) {

    /**
     * The when is exhaustive over ImplementationType, so a new type needs its own branch here.
     */
    val contentProvider: UpdateController = when (HmsPushIdHelper.currentImplementation) {
        ImplementationType.GMS -> GmsPushProvider(activity, view, scope)
        ImplementationType.HMS -> HmsUpdateChecker(activity)
    }
}
