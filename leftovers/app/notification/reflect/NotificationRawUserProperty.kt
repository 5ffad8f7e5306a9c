/*
 * Reads ANotification.rawUser through get. The registered getter signature returns AUser, and
 * arguments of any other type fail the cast.
 */
package app.notification.reflect

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.notification.ANotification

object NotificationRawUserProperty : p_2(ANotification::class.java, "rawUser", "getRawUser()Lpl/obsalix/backend/api/pojo/user/AUser;") {
    override operator fun get(aNotification: Any): Any? {
        return (aNotification as ANotification).rawUser
    }
}
