/*
 * Exposes one log tag, built once with WorkManager's Logger.tagWithPrefix helper.
 */
package app.constraints

import androidx.work.Logger

object BroadcastConstraintLogTag {
    val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
