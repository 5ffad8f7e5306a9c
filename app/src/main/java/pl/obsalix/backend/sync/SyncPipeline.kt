/*
 * Runs stages strictly in order, so a stage starts only after every job of the previous one
 * finishes; the whole run is traced and timed.
 */
package pl.obsalix.backend.sync

import com.google.firebase.perf.metrics.Trace
import logging.AppLogger

internal class SyncPipeline(private val stages: List<Stage>) : SyncStep {

    override suspend fun handle(context: SyncResult) {
        com.google.firebase.perf.FirebasePerformance.getInstance()
        val trace = Trace.create("SyncPipeline_sync")
        trace.start()

        AppLogger.log("SyncPipeline start sync")
        val nowTime = System.currentTimeMillis()
        // An exception in any stage stops the later stages and leaves the trace unstopped.
        stages.forEach { it.handle(context) }
        AppLogger.log("SyncPipeline end sync in ${System.currentTimeMillis() - nowTime} ms")

        trace.stop()
    }
}
