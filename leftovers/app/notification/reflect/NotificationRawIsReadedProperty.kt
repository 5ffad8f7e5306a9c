/*
 * Property object for ANotification.rawIsReaded, typed String by its getter signature, so get
 * performs no boolean conversion.
 */
package app.notification.reflect

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.notification.ANotification

object NotificationRawIsReadedProperty : p_2(ANotification::class.java, "rawIsReaded", "getRawIsReaded()Ljava/lang/String;") {
    override operator fun get(aNotification: Any): Any? {
        return (aNotification as ANotification).rawIsReaded
    }
}
