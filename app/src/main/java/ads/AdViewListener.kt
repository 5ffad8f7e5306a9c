/*
 * Listens to the ad loaded into an AdView: a loaded ad replaces the placeholder, and either outcome
 * stops the shimmer.
 */
package ads

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import pl.obsalix.smaker.ad.AdView

class AdViewListener(private val adView: AdView) : AdListener() {

    override fun onAdLoaded() {
        adView.binding.placeholder.visibility = View.GONE
        adView.binding.shimmer.hideShimmer()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        adView.binding.shimmer.hideShimmer()
    }
}
