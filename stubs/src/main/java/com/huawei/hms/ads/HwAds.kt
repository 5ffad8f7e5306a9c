/*
 * Stand-in for Huawei Ads: initialising does nothing, as no ad is served.
 */
package com.huawei.hms.ads

import android.content.Context

object HwAds {
    @JvmStatic
    fun init(context: Context) {}
}
