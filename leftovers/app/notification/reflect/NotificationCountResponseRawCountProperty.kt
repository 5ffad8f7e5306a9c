/*
 * Property object for ANotificationCountResponse.rawCount whose get casts its argument and returns
 * the count unconverted, as a String.
 */
package app.notification.reflect

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.notification.ANotificationCountResponse

object NotificationCountResponseRawCountProperty : p_2(ANotificationCountResponse::class.java, "rawCount", "getRawCount()Ljava/lang/String;") {
    override operator fun get(aNotificationCountResponse: Any): Any? {
        return (aNotificationCountResponse as ANotificationCountResponse).rawCount
    }
}
