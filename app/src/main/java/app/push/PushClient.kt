/*
 * Chooses the platform push client once, at construction, from
 * HmsPushIdHelper.currentImplementation. FACTORY is a SingletonHolder whose creator is
 * PushClientConstructor.
 */
package app.push

import android.content.Context
import app.analytics.huawei.HuaweiAnalyticsTracker
import app.callbacks.HmsPushIdHelper
import app.callbacks.ImplementationType
import app.compat.GmsPushClient
import holder.SingletonHolder

class PushClient(context: Context) {

    /**
     * The when has no else branch, so every ImplementationType value must map to a MessageCallbacks;
     * HMS gives HuaweiAnalyticsTracker and GMS gives GmsPushClient.
     */
    val client: MessageCallbacks =
        when (HmsPushIdHelper.currentImplementation) {
            ImplementationType.HMS -> HuaweiAnalyticsTracker(context = context)
            ImplementationType.GMS -> GmsPushClient(context = context)
        }

    companion object {
        val FACTORY = SingletonHolder().apply { creator = PushClientConstructor }
    }
}
