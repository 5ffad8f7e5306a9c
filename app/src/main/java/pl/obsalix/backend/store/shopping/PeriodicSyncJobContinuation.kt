/*
 * Runs the shopping sync in a loop while sync is turned on, tracing each run as "ShoppingBox_sync"
 * with owner "JOB". It then sleeps for the configured period.
 */
package pl.obsalix.backend.store.shopping

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.AppLogger
import pl.obsalix.backend.utils.TraceUtils
import java.util.concurrent.TimeUnit

internal class PeriodicSyncJobContinuation(
    private val repo: ShoppingListRepository,
    private val sync: ShoppingSyncManager
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        val config = repo.sessionProvider
        // The period is read once, so a changed setting applies only to a new job.
        val syncPeriodSeconds = config.convert(config.shoppingListsSyncPeriod, Long::class)
        AppLogger.log("Start periodicalSyncJob with sync period $syncPeriodSeconds sec")
        // The flag is checked only between runs, so turning sync off ends the loop after the
        // current delay.
        while (ShoppingBoxPreferences.isSyncTurnedOn) {
            TraceUtils.traceSuspend("ShoppingBox_sync") { trace ->
                TracedSyncContinuation(sync, false, "JOB", sync.store).invoke(trace)
            }
            delay(TimeUnit.SECONDS.toMillis(syncPeriodSeconds))
        }
        AppLogger.log("End periodicalSyncJob")
    }
}
