/*
 * Property reference whose get casts the receiver to ALikeState and returns its raw liked value
 * through the static getRawIsLiked accessor.
 */
package app.likes

import kotlin.jvm.internal.p_2
import pl.obsalix.backend.api.pojo.social.ALikeState

/**
 * Represents a synthetic class for resolving 'rawIsLiked' property of the [ALikeState] class
 */
object RawIsLikedProperty : p_2(ALikeState::class.java, "rawIsLiked", "getRawIsLiked()Ljava/lang/String;") {

    override fun get(receiver: Any?): Any? {
        return ALikeState.getRawIsLiked(receiver as ALikeState)
    }
}
