/*
 * Singleton property reference that reads rawName from an AUser, declared with its JVM getter
 * signature.
 */
package app.user.fields

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.user.AUser

object AUserRawNameProperty : PropertyReference1Impl(AUser::class.java, "rawName", "getRawName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AUser).rawName
    }
}
