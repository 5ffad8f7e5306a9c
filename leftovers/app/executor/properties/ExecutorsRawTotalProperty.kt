/*
 * Exposes AExecutorsResponse's rawTotal as a Kotlin property reference object, whose get reads the
 * value through AExecutorsResponse.rawTotalOf.
 */
package app.executor.properties

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.content.executor.AExecutorsResponse

/**
 * Property reference to [AExecutorsResponse]'s raw total.
 */
object ExecutorsRawTotalProperty : PropertyReference1Impl(
    AExecutorsResponse::class.java,
    "rawTotal",
    "getRawTotal()Ljava/lang/String;",
    0
) {

    /**
     * Any receiver other than a non-null AExecutorsResponse makes the cast throw.
     */
    override fun get(receiver: Any?): Any? = AExecutorsResponse.rawTotalOf(receiver as AExecutorsResponse)
}
