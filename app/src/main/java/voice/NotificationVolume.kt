/*
 * Sets the notification stream volume, which is also the volume of the recognizer's start beep:
 * 0 silences it, and the volume saved when the assistant started brings it back.
 */
package voice

import android.content.Context
import android.media.AudioManager

fun setNotificationVolume(context: Context, volume: Int) {
    (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_NOTIFICATION, volume, 0)
}
