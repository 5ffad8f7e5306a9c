/*
 * Wraps one SyncStep with a name, running it inside TraceUtils.traceSuspend and logging its start
 * and elapsed milliseconds.
 */
package pl.obsalix.backend.sync

import logging.AppLogger
import pl.obsalix.backend.utils.TraceUtils

internal data class Job(
    private val name: String,
    private val syncable: SyncStep
) : SyncStep {
    constructor(name: String, block: suspend () -> Unit) : this(name, object : SyncStep {
        override suspend fun handle(syncResult: SyncResult) = block()
    })

    override suspend fun handle(context: SyncResult) = TraceUtils.traceSuspend("SyncPipeline_Job_$name") {
        AppLogger.log("Job $name start sync")
        val now = System.currentTimeMillis()
        syncable.handle(context)
        // Not logged if the wrapped step throws.
        AppLogger.log("Job $name end sync in ${System.currentTimeMillis() - now} ms")
    }
}
