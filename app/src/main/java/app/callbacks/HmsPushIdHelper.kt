/*
 * Reads the HMS instance id for the given activity and hands it straight to the callback on the
 * calling thread. It also keeps the mobile services implementation chosen at start.
 */
package app.callbacks

import androidx.fragment.app.FragmentActivity
import com.huawei.hms.aaid.HmsInstanceId
import push.PushTokenCallback

object HmsPushIdHelper {
    // The mobile services chosen at start by SmakerApplication; push, ads and sign-in read it.
    @JvmField
    var currentImplementation: ImplementationType = ImplementationType.GMS

    @JvmStatic
    fun fetchPushId(callback: PushTokenCallback, activity: FragmentActivity) {
        val result = HmsInstanceId.getInstance(activity).id
        callback.invoke(result)
    }
}
