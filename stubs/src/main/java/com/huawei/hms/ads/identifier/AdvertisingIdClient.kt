/*
 * Stand-in for Huawei's advertising id client: there is no advertising id, so the id is empty
 * and ad tracking is limited.
 */
package com.huawei.hms.ads.identifier

import android.content.Context

object AdvertisingIdClient {
    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = Info("", true)

    class Info(val id: String, val isLimitAdTrackingEnabled: Boolean)
}
