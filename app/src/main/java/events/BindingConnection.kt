/*
 * ServiceConnection that lets a caller wait on connectedLatch until binding settles. The latch
 * opens once, on either a connection or a null binding. binder is set only on connection, so after
 * a null binding it stays null.
 */
package events

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

internal class BindingConnection : ServiceConnection {
    val connectedLatch = CountDownLatch(1)
    var binder: IBinder? = null

    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {}
}
