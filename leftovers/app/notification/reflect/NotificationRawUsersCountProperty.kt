/*
 * Property object for ANotification.rawUsersCount, a String per its getter signature. Because get
 * casts its argument, anything but an ANotification throws.
 */
package app.notification.reflect

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.notification.ANotification

object NotificationRawUsersCountProperty : p_2(ANotification::class.java, "rawUsersCount", "getRawUsersCount()Ljava/lang/String;") {
    override operator fun get(aNotification: Any): Any? {
        return (aNotification as ANotification).rawUsersCount
    }
}
