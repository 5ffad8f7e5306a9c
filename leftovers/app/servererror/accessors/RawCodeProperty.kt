/*
 * Exposes AServerError's rawCode as a Kotlin property reference. get casts the receiver to
 * AServerError, so any other receiver throws ClassCastException. INSTANCE is one shared reference
 * built with the getter's JVM signature.
 */
package app.servererror.accessors

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import pl.obsalix.backend.api.pojo.error.AServerError

class RawCodeProperty(owner: Class<*>, name: String, signature: String) :
    PropertyReference1Impl(Reflection.getOrCreateKotlinClass(owner), name, signature) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AServerError).rawCode
    }

    companion object {
        @JvmField
        val INSTANCE = RawCodeProperty(AServerError::class.java, "rawCode", "getRawCode()Ljava/lang/String;")
    }
}
