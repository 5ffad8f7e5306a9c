/*
 * Stand-in for Huawei Analytics: records nothing.
 */
package com.huawei.hms.analytics

import android.content.Context
import android.os.Bundle

object HiAnalytics {
    @JvmStatic
    fun getInstance(context: Context): HiAnalyticsInstance = HiAnalyticsInstance()
}

class HiAnalyticsInstance internal constructor() {
    fun pageEnd(pageName: String?) {}

    fun setAnalyticsEnabled(enabled: Boolean) {}

    fun onEvent(eventId: String, params: Bundle) {}
}
