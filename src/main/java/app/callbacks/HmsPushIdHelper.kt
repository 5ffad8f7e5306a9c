/*
 * Reads the HMS instance id for the given activity and hands it straight to the callback on the
 * calling thread.
 */
package app.callbacks

import androidx.fragment.app.p0
import com.huawei.hms.aaid.HmsInstanceId
import push.PushTokenCallback

object HmsPushIdHelper {
    @JvmField
    var instance: PushIdHandler? = null

    @JvmStatic
    fun fetchPushId(callback: PushTokenCallback, activity: p0) {
        val result = HmsInstanceId.getInstance(activity).id
        callback.invoke(result)
    }
}
