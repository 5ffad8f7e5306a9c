/*
 * Builds a semaphore segment from the given id and previous segment, passing 0 as its third
 * argument.
 */
package xf

import kotlinx.coroutines.sync.SemaphoreSegment

object SemaphoreSegmentCreator : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
