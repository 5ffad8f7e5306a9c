/*
 * Exposes AExecutorsResponse's rawItems as a Kotlin property reference object, whose get reads the
 * value through AExecutorsResponse.rawItemsOf.
 */
package app.executor.properties

import kotlin.jvm.internal.PropertyReference1Impl
import pl.obsalix.backend.api.pojo.content.executor.AExecutorsResponse

/**
 * Property reference to [AExecutorsResponse]'s raw items.
 */
object ExecutorsRawItemsProperty : PropertyReference1Impl(
    AExecutorsResponse::class.java,
    "rawItems",
    "getRawItems()Ljava/util/List;",
    0
) {
    /**
     * Any receiver other than a non-null AExecutorsResponse makes the cast throw.
     */
    override fun get(receiver: Any?): Any? = AExecutorsResponse.rawItemsOf(receiver as AExecutorsResponse)
}
