/*
 * Property object for ANotification.rawId whose get casts its argument to ANotification, so any
 * other type throws ClassCastException.
 */
package app.notification.reflect

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.notification.ANotification

object NotificationRawIdProperty : p_2(ANotification::class.java, "rawId", "getRawId()Ljava/lang/String;") {
    override operator fun get(aNotification: Any): Any? {
        return (aNotification as ANotification).rawId
    }
}
