/*
 * Hosts the current AdManagerAdView for AdView, which swaps each ad's listener to adListener
 * before destroying that ad.
 */
package pl.obsalix.smaker.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads.AdInnerFrameListener

class AdInnerFrameView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    @JvmField
    var adView: AdManagerAdView? = null

    @JvmField
    val adListener = AdInnerFrameListener()
}
