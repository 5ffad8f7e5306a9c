/*
 * Stand-in for Huawei's JosApps (AppGallery app services): there is no Huawei service here, so its
 * update client answers every check at once with "no update" (NO_UPGRADE_INFO).
 */
package com.huawei.hms.jos

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.huawei.updatesdk.service.otaupdate.UpdateKey
import com.huawei.updatesdk.service.otaupdate.UpdateStatusCode

object JosApps {
    @JvmStatic
    fun getAppUpdateClient(activity: Activity): AppUpdateClient = AppUpdateClient()
}

class AppUpdateClient {

    fun checkAppUpdate(context: Context, callBack: CheckUpdateCallBack) {
        callBack.onUpdateInfo(Intent().putExtra(UpdateKey.STATUS, UpdateStatusCode.NO_UPGRADE_INFO))
    }
}
