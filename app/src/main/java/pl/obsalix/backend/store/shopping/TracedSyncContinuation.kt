/*
 * Runs one sync under the lock held in sync.scope, so runs never overlap. When
 * onlyIfNotInitialized is set and the box is already initialized, it returns an empty successful
 * response without syncing. Otherwise it records on the trace how far the real gap since the last
 * run strays from the configured period, then delegates to runSync.
 */
package pl.obsalix.backend.store.shopping

import com.google.firebase.perf.metrics.Trace
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.sync.withLock
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.pojo.EmptyReleasable
import pl.obsalix.backend.utils.BackendUtils.ISO_UTC_FORMATTER as utcDateTimeFormatter

internal class TracedSyncContinuation(
    private val sync: ShoppingSyncManager,
    private val onlyIfNotInitialized: Boolean,
    private val owner: String,
    private val repo: ShoppingListRepository
) {
    suspend fun invoke(trace: Trace): ApiResponse<Any> {
        val lockGate = sync.scope
        lockGate.withLock {
            if (onlyIfNotInitialized) {
                if (ShoppingBoxPreferences.isInitializedPref) {
                    // Returning from inside withLock still releases the lock.
                    return ApiResponse(EmptyReleasable(), null)
                }
            }
            val now = LocalDateTime.now()
            val lastSyncRunTime: LocalDateTime? = when {
                // An empty preference means there was no earlier run, so no metric is recorded.
                ShoppingBoxPreferences.lastSyncRunTimePref.isEmpty() -> null
                else -> ZonedDateTime.parse(ShoppingBoxPreferences.lastSyncRunTimePref, utcDateTimeFormatter)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDateTime()
            }
            if (lastSyncRunTime != null) {
                val config = repo.sessionProvider
                val syncPeriodSeconds = config.convert(config.shoppingListsSyncPeriod, Long::class)
                // difference between the real and the configured sync interval
                trace.incrementMetric(
                    "variation",
                    Duration.between(lastSyncRunTime, now).seconds - syncPeriodSeconds
                )
            }
            return sync.runSync(owner)
        }
    }
}
