/*
 * Picks one UpdateController at construction from HmsPushIdHelper's current implementation:
 * GmsUpdateChecker gets the activity, view and scope, HmsUpdateChecker only the activity.
 */
package app.config

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.callbacks.HmsPushIdHelper
import app.callbacks.ImplementationType
import app.update.gms.GmsUpdateChecker
import app.update.hms.HmsUpdateChecker
import kotlinx.coroutines.CoroutineScope
import pl.obsalix.smaker.MainActivity

class UpdateControllerProvider(activity: MainActivity, view: CoordinatorLayout, scope: CoroutineScope) {

    /**
     * The when is exhaustive over ImplementationType, so a new type needs its own branch here.
     */
    val controller: UpdateController = when (HmsPushIdHelper.currentImplementation) {
        ImplementationType.GMS -> GmsUpdateChecker(activity, view, scope)
        ImplementationType.HMS -> HmsUpdateChecker(activity)
    }
}
