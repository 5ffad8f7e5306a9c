/*
 * The app's audience measurement: set up once with the app name, it takes page views, events
 * (with the consent states where the consent screens send them) and the resumed/paused state of
 * activities. Reports go to the app log.
 */
package app.tracking

import android.content.Context
import android.util.Pair
import logging.AppLogger

object IwaSdk {
    private var appName: String? = null

    @JvmField
    val appState = AppState()

    @JvmStatic
    fun setup(context: Context, appName: String) {
        this.appName = appName
        AppLogger.d("iwa setup %s", appName)
    }

    @JvmStatic
    fun logEvent(category: String, action: String, label: String) {
        AppLogger.d("iwa %s event %s/%s/%s", appName, category, action, label)
    }

    @JvmStatic
    fun sendEvent(consents: List<Pair<String, String>>, category: String, action: String, label: String) {
        AppLogger.d("iwa %s event %s/%s/%s consents=%s", appName, category, action, label, consents)
    }

    @JvmStatic
    fun sendScreenView(screen: String, referrer: String?, repeated: Boolean) {
        AppLogger.d("iwa %s page view %s referrer=%s repeated=%s", appName, screen, referrer, repeated)
    }

    @JvmStatic
    fun onRodoClosed() {
        AppLogger.d("iwa %s consent screen closed", appName)
    }

    /**
     * Tracks which activity is in front, by the id each activity reports.
     */
    class AppState {
        private var resumedActivity: Int? = null

        fun activityResumed(id: Int) {
            resumedActivity = id
        }

        fun activityPaused(id: Int) {
            if (resumedActivity == id) resumedActivity = null
        }
    }
}
