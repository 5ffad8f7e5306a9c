/*
 * Builds a Handler on the main Looper whose messages are asynchronous, using Handler.createAsync
 * on Android P and later and a reflected three-argument constructor before that. The companion
 * initializer builds one when the class is initialized and hands it to c_2 with false, discarding
 * any failure.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.mainthread.c_2
import java.lang.reflect.Constructor

abstract class MainHandler {

    companion object {

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // A failure while building the main-thread handler is swallowed; the result is not kept.
            runCatching {
                c_2(Looper.getMainLooper().createMainHandler(), false)
            }.getOrNull()
        }

        @JvmStatic
        @Suppress("deprecation")
        fun Looper.createMainHandler(): Handler {
            // Below P, a missing constructor falls back to a plain Handler whose messages are
            // synchronous.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, this) as Handler
            }
            val ctor: Constructor<Handler>
            try {
                ctor = Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
            } catch (ignored: NoSuchMethodException ) {
                return Handler(this)
            }
            return ctor.newInstance(this, null, true)
        }
    }
}
