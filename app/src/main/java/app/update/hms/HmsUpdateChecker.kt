/*
 * Implements UpdateController for HMS devices, where only checkForUpdate does any work: it asks
 * the JosApps update client bound to the activity to check for an update and report to a new
 * HmsUpdateCheckCallBack. The three listener methods only log a warning and register nothing.
 */
package app.update.hms

import app.config.UpdateController
import logging.AppLogger
import com.huawei.hms.jos.JosApps
import pl.obsalix.smaker.MainActivity

class HmsUpdateChecker(val activity: MainActivity) : UpdateController {

    override fun registerListener() {
        AppLogger.warn("registerListener(): not supported in hms")
    }

    override fun unregisterListener() {
        AppLogger.warn("unregisterListener(): not supported in hms")
    }

    override fun registerInstallListener() {
        AppLogger.warn("registerInstallListener(): not supported in hms")
    }

    override fun checkForUpdate() {
        AppLogger.info("checkHMSUpdate")
        JosApps.getAppUpdateClient(activity).checkAppUpdate(
            activity.applicationContext,
            HmsUpdateCheckCallBack()
        )
    }
}
