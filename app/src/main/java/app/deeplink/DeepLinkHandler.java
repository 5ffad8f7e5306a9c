/*
 * A caller first checks canHandle on a URI, then passes the activity, intent and callbacks to
 * handleResult.
 */
package app.deeplink;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.k1_2;

import pl.obsalix.backend.MappingFunction;
import pl.obsalix.smaker.MainActivity;

public interface DeepLinkHandler {
    boolean canHandle(Uri deepLinkUri);

    void handleResult(MainActivity mainActivity, Intent intent, k1_2 dispatching, MappingFunction doWhenDontHandle);
}
