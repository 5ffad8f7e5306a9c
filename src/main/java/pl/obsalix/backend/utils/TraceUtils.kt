/*
 * Asserts the main thread, and runs a suspending block between the start and stop of a Firebase
 * Performance trace, which the block also receives.
 */
package pl.obsalix.backend.utils

import android.os.Looper
import com.bumptech.glide.d_2
import com.google.firebase.perf.metrics.Trace

object TraceUtils {
    fun ensureMainThread() {
        if (!Looper.getMainLooper().isCurrentThread) {
            throw RuntimeException("Main thread required")
        }
    }
    suspend fun <T> traceSuspend(name: String, block: suspend (Trace) -> T): T {
        d_2.h()
        val trace = Trace.c(name)
        trace.start()
        val result = block(trace)
        trace.stop()
        return result
    }
}
