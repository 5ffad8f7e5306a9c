/*
 * Gives property access to ANotification.rawDateTime, a String per its getter signature rather
 * than a parsed time. get casts its argument first.
 */
package app.notification.reflect

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.notification.ANotification

object NotificationRawDateTimeProperty : p_2(ANotification::class.java, "rawDateTime", "getRawDateTime()Ljava/lang/String;") {
    override operator fun get(aNotification: Any): Any? {
        return (aNotification as ANotification).rawDateTime
    }
}
