/*
 * get casts its argument to ANotification and returns rawTitle, which the registered getter
 * signature types as a String.
 */
package app.notification.reflect

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.notification.ANotification

object NotificationRawTitleProperty : p_2(ANotification::class.java, "rawTitle", "getRawTitle()Ljava/lang/String;") {
    override operator fun get(aNotification: Any): Any? {
        return (aNotification as ANotification).rawTitle
    }
}
