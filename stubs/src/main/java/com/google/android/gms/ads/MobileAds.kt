/*
 * Stand-in for the Google Mobile Ads SDK entry point: initialising and the debug menu do nothing,
 * as no ad is served.
 */
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {}

    @JvmStatic
    fun openDebugMenu(context: Context, adUnitId: String) {}
}
