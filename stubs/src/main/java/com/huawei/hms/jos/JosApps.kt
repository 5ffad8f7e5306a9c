/*
 * Stand-in for Huawei AppGallery's update check: no app store answers, so no update is ever
 * reported and the callback is never called.
 */
package com.huawei.hms.jos

import android.app.Activity
import android.content.Context

object JosApps {
    @JvmStatic
    fun getAppUpdateClient(activity: Activity): AppUpdateClient = AppUpdateClient()
}

class AppUpdateClient internal constructor() {
    fun checkAppUpdate(context: Context, callback: Any?) {}
}
