/*
 * Property object for ANotificationsResponse.rawItems. Its getter signature gives a raw
 * java.util.List, so get checks no element type.
 */
package app.notification.reflect

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.notification.ANotificationsResponse

object NotificationsResponseRawItemsProperty : p_2(ANotificationsResponse::class.java, "rawItems", "getRawItems()Ljava/util/List;") {
    override operator fun get(aNotificationsResponse: Any): Any? {
        return (aNotificationsResponse as ANotificationsResponse).rawItems
    }
}
