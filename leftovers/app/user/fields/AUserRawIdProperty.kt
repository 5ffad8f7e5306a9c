/*
 * Singleton property reference that reads rawId from an AUser receiver.
 */
package app.user.fields

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.user.AUser

object AUserRawIdProperty : PropertyReference1Impl(AUser::class.java, "rawId", "getRawId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        // Any receiver that is not an AUser fails the cast.
        return (receiver as AUser).rawId
    }
}
