/*
 * Holds a single log tag, built once by WorkManager's Logger.tagWithPrefix helper.
 */
package app.constraints

import androidx.work.Logger

object BatteryChargingLogTag {
    val TAG: String = Logger.tagWithPrefix("BatteryChrgTracker")
}
