/*
 * Receives the answer of an AppGallery update check (HmsUpdateChecker) and logs it: the update
 * status and, on a failure, its code. It shows nothing; only the store's own client does.
 */
package app.update.hms

import android.content.Intent
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.huawei.updatesdk.service.otaupdate.UpdateKey
import com.huawei.updatesdk.service.otaupdate.UpdateStatusCode
import logging.AppLogger

class HmsUpdateCheckCallBack : CheckUpdateCallBack {

    override fun onUpdateInfo(intent: Intent) {
        val status = intent.getIntExtra(UpdateKey.STATUS, -1)
        if (status == UpdateStatusCode.HAS_UPGRADE_INFO) AppLogger.info("HMS update available")
        else AppLogger.info("HMS update status %d, code %d", status, intent.getIntExtra(UpdateKey.FAIL_CODE, -1))
    }

    override fun onMarketInstallInfo(intent: Intent) {
    }

    override fun onMarketStoreError(responseCode: Int) {
        AppLogger.info("HMS update market error %d", responseCode)
    }

    override fun onUpdateStoreError(responseCode: Int) {
        AppLogger.info("HMS update store error %d", responseCode)
    }
}
