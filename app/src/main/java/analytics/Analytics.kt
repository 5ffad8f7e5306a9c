/*
 * The app's analytics: records click events (with an optional label and value, such as a content
 * type or id) and screen views, and keeps the last screen shown. Reports go to the app log; the
 * callers reach the same two reports under several names.
 */
package analytics

import android.content.Context
import logging.AppLogger

object Analytics {
    @JvmField val instance: Analytics = this

    /** The screen last reported by trackScreen. */
    @JvmField var screen: AnalyticsScreen? = null

    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, event: AnalyticsEvent, label: String? = null, value: String? = null) {
        AppLogger.log("analytics event %s label=%s value=%s screen=%s", event.name, label, value, screen)
    }

    @JvmStatic @JvmOverloads
    fun trackEvent(context: Context, event: AnalyticsEvent, label: String? = null, value: String? = null) = logEvent(context, event, label, value)

    @JvmStatic @JvmOverloads
    fun track(context: Context, event: AnalyticsEvent, label: String? = null, value: String? = null) = logEvent(context, event, label, value)

    @JvmStatic @JvmOverloads
    fun send(context: Context, event: AnalyticsEvent, label: String? = null, value: String? = null) = logEvent(context, event, label, value)

    @JvmStatic @JvmOverloads
    fun event(context: Context, event: AnalyticsEvent, label: String? = null, value: String? = null) = logEvent(context, event, label, value)

    @JvmStatic @JvmOverloads
    fun log(context: Context, event: AnalyticsEvent, label: String? = null, value: String? = null) = logEvent(context, event, label, value)

    @JvmStatic @JvmOverloads
    fun addEvent(context: Context, event: AnalyticsEvent, label: String? = null, value: String? = null) = logEvent(context, event, label, value)

    @JvmStatic
    fun trackScreen(screen: AnalyticsScreen, context: Context) {
        this.screen = screen
        AppLogger.log("analytics screen %s", screen.name)
    }

    @JvmStatic fun logScreen(screen: AnalyticsScreen, context: Context) = trackScreen(screen, context)

    @JvmStatic fun showScreen(screen: AnalyticsScreen, context: Context) = trackScreen(screen, context)

    @JvmStatic fun reportScreen(screen: AnalyticsScreen, context: Context) = trackScreen(screen, context)

    @JvmStatic fun logScreenView(screen: AnalyticsScreen, context: Context) = trackScreen(screen, context)
}
