/*
 * Emits a single s1_2, built from load states read under the holder's mutex with null as its
 * second value, then completes.
 */
package androidx.paging

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class b3_2(private val outer: e3_2) : suspend (FlowCollector<s1_2>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<s1_2>) {
        val holder = outer.h
        val initialLoadStates = holder.a.withLock { holder.b.j.K() }
        flow.emit(s1_2(initialLoadStates, null))
    }
}
