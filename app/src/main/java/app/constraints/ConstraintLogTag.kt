/*
 * Builds one prefixed log tag once, using WorkManager's Logger.tagWithPrefix.
 */
package app.constraints

import androidx.work.Logger

/** Log tag of the constraint tracker. */
object ConstraintLogTag {
    val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
}
