/*
 * Turns accelerometer readings into shake events by firing callback whenever total acceleration
 * passes a fixed threshold. Both listener methods are skipped when ErrorGuard.isCrashing reports
 * true, and any throwable goes to ErrorGuard.handleThrowable instead of the sensor framework.
 */
package app.signals

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import androidx.work.v0_2
import crash.ErrorGuard

class ShakeDetector : SensorEventListener {
    @JvmField
    var callback: v0_2? = null

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (!ErrorGuard.isCrashing(this)) {
            try {
                // No-op
            } catch (e: Throwable) {
                ErrorGuard.handleThrowable(this, e)
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (!ErrorGuard.isCrashing(this)) {
            try {
                val activeCallback = callback
                if (activeCallback != null) {
                    // Dividing by standard gravity puts each axis in g units. A device at rest
                    // reading (0, 0, 9.80665) gives a magnitude of 1.0, well below 2.3, so no
                    // callback fires.
                    val x = event!!.values[0] / 9.80665f
                    val y = event.values[1] / 9.80665f
                    val z = event.values[2] / 9.80665f
                    val magnitude = kotlin.math.sqrt(z.toDouble() * z.toDouble() + (y.toDouble() * y.toDouble() + x.toDouble() * x.toDouble()))
                    if (magnitude > 2.3) {
                        activeCallback.e()
                    }
                }
            } catch (e: Throwable) {
                ErrorGuard.handleThrowable(this, e)
            }
        }
    }
}
