/*
 * Deep-link handler backed by AGConnectAppLinking and shared through the single instance field.
 * canHandle logs its reason and always returns false, so a caller that checks it first never
 * reaches handleResult.
 */
package app.applinks;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.k1_2;

import app.deeplink.DeepLinkHandler;

import com.huawei.agconnect.applinking.AGConnectAppLinking;

import logging.AppLogger;

import pl.obsalix.backend.MappingFunction;
import pl.obsalix.smaker.MainActivity;

public final class AppLinkHandler implements DeepLinkHandler {
    public static final AppLinkHandler instance = new AppLinkHandler();

    @Override // app.deeplink.DeepLinkHandler
    public final boolean canHandle(Uri uri) {
        AppLogger.instance.log("Dynamic link is ALWAYS false!\n1. We haven't sent notifications from Huawei console so far\n2. HMS requires an activity as an argument and we haven't got one when we need to use this function");
        return false;
    }

    @Override // app.deeplink.DeepLinkHandler
    public final void handleResult(MainActivity activity, Intent intent, k1_2 shouldShowTinder, MappingFunction trackEvent) {
        // Only activity is used. The task gets one listener for success and one for failure, and
        // both only log.
        AGConnectAppLinking.getInstance().getAppLinking(activity).addOnSuccessListener(new OnAppLinkSuccessListener()).addOnFailureListener(new OnAppLinkFailureListener());
    }
}
