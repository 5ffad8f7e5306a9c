/*
 * Property object for ANotification.rawType whose get returns the value unchanged and throws
 * ClassCastException for non-ANotification arguments.
 */
package app.notification.reflect

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.notification.ANotification

object NotificationRawTypeProperty : p_2(ANotification::class.java, "rawType", "getRawType()Ljava/lang/String;") {
    override operator fun get(aNotification: Any): Any? {
        return (aNotification as ANotification).rawType
    }
}
