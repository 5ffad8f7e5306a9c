/*
 * Starts collection of the page event flow for one e3_2, at most once. It sets the outer f flag,
 * then launches three coroutines in the given scope, two of which share one channel. Next it calls
 * outer.f() and reads the refresh load state under the holder's mutex, calling e3_2.d with the
 * scope when that state is not a c1_2.
 */
package androidx.paging

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class a3_2(private val outer: e3_2) : suspend (p5_2) -> Unit {
    override suspend fun invoke(scope: p5_2) {
        // compareAndSet lets only one caller flip the flag from false to true, so a second
        // invocation fails even when two collectors race.
        if (!outer.f.compareAndSet(false, true)) {
            throw IllegalStateException(
                "Attempt to collect twice from pageEventFlow, " +
                    "which is an illegal operation. Did you forget to call " +
                    "Flow<PagingData<*>>.cachedIn(coroutineScope)?"
            )
        }

        scope.launch(block = u2_2(outer, scope, null))

        // A default Channel is a rendezvous channel, so a send in one launched coroutine suspends
        // until the other receives.
        val channel = Channel<Any>()

        scope.launch(block = v2_2(outer, channel, null))

        scope.launch(block = z2_2(outer, channel, null))

        outer.f()

        val holder = outer.h
        val refreshState = holder.a.withLock { holder.b.j.j(LoadType.REFRESH) }
        if (refreshState !is c1_2) {
            e3_2.d(outer, scope)
        }
    }
}
