/*
 * Vibration patterns of the app's notifications (off and on times in milliseconds).
 */
package vibration

object VibrationPatterns {
    @JvmField
    val DEFAULT = longArrayOf(0, 250, 250, 250)
}
