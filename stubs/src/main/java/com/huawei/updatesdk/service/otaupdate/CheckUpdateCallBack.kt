/*
 * Stand-in for Huawei's update SDK: the callback of an update check, the intent extra keys of its
 * answer and the status codes it uses here.
 */
package com.huawei.updatesdk.service.otaupdate

import android.content.Intent

interface CheckUpdateCallBack {
    fun onUpdateInfo(intent: Intent)

    fun onMarketInstallInfo(intent: Intent)

    fun onMarketStoreError(responseCode: Int)

    fun onUpdateStoreError(responseCode: Int)
}

object UpdateKey {
    const val STATUS = "status"
    const val FAIL_CODE = "failcode"
}

object UpdateStatusCode {
    const val NO_UPGRADE_INFO = 3
    const val HAS_UPGRADE_INFO = 7
}
