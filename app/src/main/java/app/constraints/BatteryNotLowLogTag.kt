/*
 * Provides one prefixed log tag string, computed once through WorkManager's Logger.
 */
package app.constraints

import androidx.work.Logger

object BatteryNotLowLogTag {
    val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
}
