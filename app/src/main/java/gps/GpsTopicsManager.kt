/*
 * Holds one process-wide started flag as an AtomicBoolean, initially false.
 */
package gps

import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {
    private val TAG = GpsTopicsManager::class.java.toString()

    val started = AtomicBoolean(false)
}
