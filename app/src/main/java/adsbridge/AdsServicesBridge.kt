/*
 * Starts the ads SDK of the mobile services chosen at start; this build has the Google Mobile Ads
 * SDK only, and it serves no ads.
 */
package adsbridge

import android.content.Context
import com.google.android.gms.ads.MobileAds

object AdsServicesBridge {
    @JvmStatic
    fun init(context: Context) {
        MobileAds.initialize(context)
    }
}
