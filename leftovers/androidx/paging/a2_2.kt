/*
 * Runs one of several no-argument actions chosen by mode and always returns Unit. Modes 0 to 2
 * call s on the receiver's c, passing true for 0 and false for 1 and 2. Mode 3 shuts down a room
 * object, and any other mode calls e on an f.z_2.
 */
package androidx.paging

import kotlinx.coroutines.Job

class a2_2(
    private val mode: Int,
    private val receiver: Any
) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> (receiver as h2_2).c.s(true)
            1 -> (receiver as h2_2).c.s(false)
            2 -> (receiver as h2_2).c.s(false)
            3 -> {
                val instance = receiver as androidx.room.w_2
                val scope = instance.a
                // Cancelling needs a Job in the scope's context; without one, the shutdown stops
                // here with an exception before f runs or the connection manager's f is closed.
                val appScope = scope.context[Job]
                    ?: throw IllegalStateException(
                        ("Scope cannot be cancelled because it does not have a job: $scope").toString()
                    )
                appScope.cancel(null)
                instance.f()
                val connectionMgr = instance.d
                connectionMgr.f.close()
            }
            else -> (receiver as f.z_2).e()
        }
        return Unit
    }
}
