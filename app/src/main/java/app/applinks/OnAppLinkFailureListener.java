/*
 * Failure callback for the app-linking task. It logs the exception's string form, or the text
 * "null" when exc is null.
 */
package app.applinks;

import logging.AppLogger;

import com.huawei.hmf.tasks.OnFailureListener;

public final class OnAppLinkFailureListener implements OnFailureListener {
    @Override // com.huawei.hmf.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        AppLogger.instance.log(String.valueOf(exc));
    }
}
