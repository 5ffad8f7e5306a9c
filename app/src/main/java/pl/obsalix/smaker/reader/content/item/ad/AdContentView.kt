/*
 * Shows an ad tile inside the reader's content list. Each bind applies the top margin taken from
 * the AdContentData and hands the ad to the AdView along with the caller's lifecycle. It also
 * chooses whether the empty ad placeholder stays visible.
 */
package pl.obsalix.smaker.reader.content.item.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import databinding.AdBinding
import app.binding.ShoppingTileBinding
import items.AdContentData
import pl.obsalix.smaker.ad.AdView
import pl.obsalix.smaker.reader.content.ContentCallback

class AdContentView(context: Context, attrs: AttributeSet?) : LifecycleFrameLayout(context, attrs, 0) {
    /**
     * The layout is inflated once and attached to this view, so every bind reuses the same AdView.
     */
    private val binding = ShoppingTileBinding.inflateContentAd(LayoutInflater.from(context), this, true)
    override fun bind(data: ArticleContentData, eventListener: ContentCallback, lifecycleOwner: LifecycleOwner) {
        // Only AdContentData is accepted; any other ArticleContentData throws ClassCastException
        // here.
        val data_ = data as AdContentData
        // The value is in pixels despite its name; getDimensionPixelOffset turns the dimension
        // resource into a whole pixel count.
        val border_topDp = resources.getDimensionPixelOffset(data_.topMarginRes)
        // A missing or non-margin layout counts as a top margin of 0. The margin is rewritten, and
        // layout requested, only when the value changes, so rebinding with the same data costs no
        // layout pass.
        if (((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) != border_topDp) {
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(params.leftMargin, border_topDp, params.rightMargin, params.bottomMargin)
            requestLayout()
        }
        val adView = binding.secondaryRoot as AdView
        // The ad gets the owner's lifecycle rather than this view's, so its lifetime follows the
        // screen that owns the list.
        adView.bind(data_.adPlace, lifecycleOwner.lifecycle)
        val emptyBinding: AdBinding = adView.binding
        // INVISIBLE rather than GONE keeps the placeholder's space, so hiding it does not change
        // the tile's height.
        emptyBinding.root.visibility = if (data_.hidePlaceholder) View.INVISIBLE else View.VISIBLE
    }
}
