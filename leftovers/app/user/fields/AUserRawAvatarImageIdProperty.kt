/*
 * Singleton property reference that returns an AUser's rawAvatarImageId through get.
 */
package app.user.fields

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.user.AUser

object AUserRawAvatarImageIdProperty : PropertyReference1Impl(AUser::class.java, "rawAvatarImageId", "getRawAvatarImageId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        // A receiver of any other type throws on the cast.
        return (receiver as AUser).rawAvatarImageId
    }
}
