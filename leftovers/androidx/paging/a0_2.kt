/*
 * Registers a completion handler on the controller job, built from the given scope by a2.f_2,
 * before running the wrapped block with that same scope.
 */
package androidx.paging

import kotlinx.coroutines.Job

internal class a0_2(
    private val controller: Job,
    private val block: suspend (p5_2) -> Unit,
) : suspend (p5_2) -> Unit {
    override suspend fun invoke(scope: p5_2) {
        controller.invokeOnCompletion(a2.f_2(scope, 3))
        block(scope)
    }
}
