/*
 * The analytics client PushClient picks on Google mobile services. Collection needs no switching
 * on; page ends and events go to the app log, as this build carries no Google analytics.
 */
package app.compat

import android.content.Context
import app.push.MessageCallbacks
import logging.AppLogger

class GmsPushClient(context: Context) : MessageCallbacks {

    override fun hide() {
    }

    override fun showError(link: String?) {
        AppLogger.d("analytics page end %s", link)
    }

    override fun showWarning(name: String) {
        AppLogger.d("analytics event %s", name.replace(" ", "_"))
    }
}
