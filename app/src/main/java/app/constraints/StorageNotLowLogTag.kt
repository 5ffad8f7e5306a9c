/*
 * Keeps a single log tag, built once through WorkManager's Logger.tagWithPrefix.
 */
package app.constraints

import androidx.work.Logger

object StorageNotLowLogTag {
    val TAG: String = Logger.tagWithPrefix("StorageNotLowTracker")
}
