/*
 * Builds an Android Bundle that names an event type and an application id, and for
 * CUSTOM_APP_EVENTS also attaches that app's events as a JSON string. filterCustomEvents sorts a
 * copy of the events with EventSorter. It then keeps implicit events only when the app's stored
 * SessionRecord is enabled. Both methods go through ErrorGuard: when it is disabled they return
 * null, and any throwable is reported and becomes null.
 */
package events

import android.os.Bundle
import appevents.AppEvent
import guard.ErrorGuard
import org.json.JSONArray
import sessions.SessionRecord
import sessions.SessionStore
import sorting.EventSorter

internal object EventBundler {
    @JvmStatic
    fun buildEventBundle(
        eventType: GalleryItemType,
        applicationId: String?,
        appEvents: List<AppEvent>?
    ): Bundle? {
        if (ErrorGuard.isDisabled(EventBundler::class.java)) {
            return null
        }
        return try {
            val eventsBundle = Bundle()
            eventsBundle.putString("event", eventType.toString())
            eventsBundle.putString("app_id", applicationId)

             // For CUSTOM_APP_EVENTS, an empty filtered array makes the whole result null rather
             // than a bundle without custom_events. Other types carry only event and app_id.
             if (GalleryItemType.CUSTOM_APP_EVENTS == eventType) {
                 val events = filterCustomEvents(applicationId, appEvents)
                 if (events!!.length() == 0) {
                     return null
                 }
                 eventsBundle.putString("custom_events", events.toString())
             }
            eventsBundle
        } catch (e: Throwable) {
            ErrorGuard.report(EventBundler::class.java, e)
            null
        }
    }

    fun filterCustomEvents(applicationId: String?, eventsToPersist: List<AppEvent>?): JSONArray? {
        if (ErrorGuard.isDisabled(this)) {
            return null
        }
        try {
            val result = JSONArray()
            // toMutableList makes a new list, so the sort below does not reorder the caller's
            // list.
            val mutableEventsList = eventsToPersist!!.toMutableList()

            EventSorter.sort(mutableEventsList)

            // enabled stays false when no record is found or loading throws, so implicit events
            // are dropped by default. That load failure is reported without aborting the
            // filtering.
            var enabled = false
            if (!ErrorGuard.isDisabled(this)) {
                try {
                    val loadedSessionRecord: SessionRecord? =
                        SessionStore.load(applicationId, false)
                    if (loadedSessionRecord != null) {
                        enabled = loadedSessionRecord.enabled
                    }
                } catch (th: Throwable) {
                    ErrorGuard.report(this, th)
                }
            }
            // implicit events are kept only when the loaded record enables them
            mutableEventsList.forEach { event: AppEvent ->
                if (!event.isImplicit() || (event.isImplicit() && enabled)) {
                    result.put(event.toJson())
                }
            }
            return result
        } catch (th2: Throwable) {
            ErrorGuard.report(this, th2)
        }
        return null
    }

}
