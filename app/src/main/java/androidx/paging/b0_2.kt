/*
 * Forwards each emitted flow value into a send channel, suspending while the channel cannot accept
 * it.
 */
package androidx.paging

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class b0_2(val channel: SendChannel<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(value)
    }
}
