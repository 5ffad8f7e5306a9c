/*
 * Stand-in for Google Ad Manager's banner view: an empty view that serves no ad. Each loadAd
 * keeps its request and reports a no-fill to the listener on the main thread.
 */
package com.google.android.gms.ads.admanager

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

class AdManagerAdView(context: Context) : ViewGroup(context) {

    var adUnitId: String? = null

    var adListener: AdListener? = null

    private var adSizes: Array<out AdSize> = emptyArray()

    fun setAdSizes(vararg sizes: AdSize) {
        adSizes = sizes
    }

    /** The last request loaded, kept as an ad server would receive it. */
    var request: AdManagerAdRequest? = null
        private set

    fun loadAd(request: AdManagerAdRequest) {
        this.request = request
        post { adListener?.onAdFailedToLoad(LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No ad config.")) }
    }

    fun destroy() {
        adListener = null
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
