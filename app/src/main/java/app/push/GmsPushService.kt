/*
 * The DeepLinkHandler for Google mobile services. Firebase Dynamic Links is not in this build, so
 * no link is taken as one of its links and there is no result to handle.
 */
package app.push

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.k1_2
import app.deeplink.DeepLinkHandler
import pl.obsalix.backend.MappingFunction
import pl.obsalix.smaker.MainActivity

object GmsPushService : DeepLinkHandler {
    override fun canHandle(deepLinkUri: Uri): Boolean = false

    override fun handleResult(mainActivity: MainActivity, intent: Intent, dispatching: k1_2, doWhenDontHandle: MappingFunction<*>) {
    }
}
