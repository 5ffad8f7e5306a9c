/*
 * Runs a named group of jobs concurrently as one step of SyncPipeline, timing it with a Firebase
 * Performance trace and log lines.
 */
package pl.obsalix.backend.sync

import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import logging.AppLogger

internal data class Stage(private val name: String, private val jobs: List<Job>) :
    SyncStep {

    override suspend fun handle(context: SyncResult) {
        com.google.firebase.perf.FirebasePerformance.getInstance()
        val trace = Trace.create("SyncPipeline_Stage_$name")
        trace.start()

        AppLogger.log("Stage $name start sync")
        val now = System.currentTimeMillis()
        // Jobs of one stage run in parallel.
        withContext(Dispatchers.IO) {
            // awaitAll returns once every job finishes; if one throws, the others are cancelled
            // and the exception propagates, skipping the end log and trace.stop.
            jobs.map {
                async {
                    it.handle(context)
                }
            }.awaitAll()
        }
        // Elapsed time is roughly that of the slowest job, not the sum.
        AppLogger.log("Stage $name end sync in ${System.currentTimeMillis() - now} ms")

        trace.stop()
    }
}
