/*
 * Turns an install outcome into a new SmakerService state: a non-null cause marks it not
 * installed, otherwise installed with its result.
 */
package pl.obsalix.backend

import timber.log.Timber
import pl.obsalix.backend.sync.SyncResult2

object InstallResultHandler {
    fun handle(cause: Throwable?, syncResult: SyncResult2?) {
        if (cause != null) {
            SmakerService.installState = State(
                InstallState.NOT_INSTALLED,
                null,
                cause
            )
            Timber.i("Installation fail")
        } else {
            SmakerService.installState = State(
                InstallState.INSTALLED,
                syncResult!!
            )
            Timber.i("Installation successful")
        }
    }
}
