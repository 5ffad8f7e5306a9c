/*
 * Success callback for the app-linking task. It logs only a fixed message, one when a result
 * object arrives and another when it is null; the result itself is never logged.
 */
package app.applinks;

import logging.AppLogger;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class OnAppLinkSuccessListener implements OnSuccessListener {
    @Override // com.huawei.hmf.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        if (obj != null) {
            AppLogger.instance.log("Dynamic link deeplink destination is ");
        } else {
            AppLogger.instance.log("Dynamic link's getUri is null");
        }
    }
}
