/*
 * Stand-in for OkHttp 5's _UtilJvm helper that OkHttp 4.12 lacks: b(listener, call) is the body
 * of EventListener.asFactory(), which gives every call the same listener.
 */
package okhttp3.internal

import okhttp3.Call
import okhttp3.EventListener

object _UtilJvmKt {
    @JvmStatic
    fun b(listener: EventListener, call: Call): EventListener = listener
}
