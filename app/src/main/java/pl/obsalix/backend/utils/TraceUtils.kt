/*
 * Asserts the main thread, and runs a suspending block between the start and stop of a Firebase
 * Performance trace, which the block also receives.
 */
package pl.obsalix.backend.utils

import android.os.Looper
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

object TraceUtils {
    fun ensureMainThread() {
        if (!Looper.getMainLooper().isCurrentThread) {
            throw RuntimeException("Main thread required")
        }
    }
    suspend fun <T> traceSuspend(name: String, block: suspend (Trace) -> T): T {
        FirebasePerformance.getInstance()
        val trace = Trace.create(name)
        trace.start()
        val result = block(trace)
        trace.stop()
        return result
    }
}
