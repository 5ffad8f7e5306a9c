/*
 * Logs each value as "Sent ..." under the Paging tag at verbose level, which is level 2, and skips
 * logging when Build.ID is null or verbose logging is off for that tag.
 */
package androidx.paging

import android.os.Build
import android.util.Log

class c2_2 : suspend (w1_2) -> Unit {
    override suspend fun invoke(value: w1_2) {
        if (Build.ID == null || !Log.isLoggable("Paging", 2)) {
            return
        }
        Log.v("Paging", "Sent $value", null)
    }
}
