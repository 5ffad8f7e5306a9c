/*
 * Turns an install outcome into a new SmakerService state: a non-null cause marks it not
 * installed, otherwise installed with its result.
 */
package pl.obsalix.backend

import an.b_2
import pl.obsalix.backend.sync.SyncResult2

object InstallResultHandler {
    fun handle(cause: Throwable?, syncResult: SyncResult2?) {
        if (cause != null) {
            SmakerService.installState = State(
                InstallState.NOT_INSTALLED,
                null,
                cause
            )
            b_2.a.h("Installation fail")
        } else {
            SmakerService.installState = State(
                InstallState.INSTALLED,
                syncResult!!
            )
            b_2.a.h("Installation successful")
        }
    }
}
