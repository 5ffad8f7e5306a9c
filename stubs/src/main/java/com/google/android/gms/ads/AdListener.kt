/*
 * Stand-in for Google Mobile Ads' ad listener. The stand-in ad view serves no ad, so it only
 * ever calls onAdFailedToLoad.
 */
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class LoadAdError(val code: Int, val message: String) {
    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
