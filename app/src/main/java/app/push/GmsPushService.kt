/*
 * The DeepLinkHandler for Google mobile services. No link is taken as one of its links; the
 * result of an intent is read through Firebase Dynamic Links, and a link found there is handed to
 * the dispatching callback as DynamicLinkData2, while a failure goes to doWhenDontHandle.
 */
package app.push

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.k1_2
import app.deeplink.DeepLinkHandler
import app.deeplink.DynamicLinkData2
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import pl.obsalix.backend.MappingFunction
import pl.obsalix.smaker.MainActivity

object GmsPushService : DeepLinkHandler {
    override fun canHandle(deepLinkUri: Uri): Boolean = false

    override fun handleResult(mainActivity: MainActivity, intent: Intent, dispatching: k1_2, doWhenDontHandle: MappingFunction<*>) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener { data ->
                if (data != null) dispatching(DynamicLinkData2(data.clickTimestamp, data.link, data.minimumAppVersion.toLong()))
            }
            .addOnFailureListener { doWhenDontHandle(it) }
    }
}
