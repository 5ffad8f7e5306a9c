/*
 * Exposes AServerError's rawMessage as a Kotlin property reference. get casts the receiver to
 * AServerError, so any other receiver throws ClassCastException. INSTANCE is one shared reference
 * carrying the getter's JVM signature.
 */
package app.servererror.accessors

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import pl.obsalix.backend.api.pojo.error.AServerError

class RawMessageProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(Reflection.getOrCreateKotlinClass(owner), name, signature) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AServerError).rawMessage
    }

    companion object {
        @JvmField
        val INSTANCE = RawMessageProperty(AServerError::class.java, "rawMessage", "getRawMessage()Ljava/lang/String;")
    }
}
