/*
 * Shows one Google Ad Manager banner inside an inflated layout, with a shimmering placeholder
 * around it. bind() tears down any previous ad, creates a fresh AdManagerAdView inside the inner
 * frame, configures it from the AdPlace and starts a request carrying consent targeting. The view
 * registers itself on the lifecycle passed to bind(), so onDestroy repeats the same teardown when
 * that lifecycle ends. bind() must run before any ad exists, and adPlace stays null until it does.
 */
package pl.obsalix.smaker.ad

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import pl.obsalix.smaker.ad.AdPlace
import ads.AdViewListener
import databinding.AdBinding
import logging.AppLogger as Logger
import pl.obsalix.rodo.RodoTargeting
import pl.obsalix.smaker.R
import androidx.viewbinding.ViewBindings

class AdView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0),
    DefaultLifecycleObserver
{
    // Inflates the layout, attaches it, then looks up every required child in a fixed order;
    // missingId always holds the ID being checked, so a failure names the first absent view.
    val binding: AdBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_ad, this, false)
        .also { addView(it) }
        .let { view ->
            var missingId = R.id.adFrame
            val adFrame = ViewBindings.findChildViewById<AdInnerFrameView>(view, R.id.adFrame)
            if (adFrame != null) {
                missingId = R.id.adLabel
                if (ViewBindings.findChildViewById<TextView>(view, R.id.adLabel) != null) {
                    missingId = R.id.adLayout
                    val adLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.adLayout)
                    if (adLayout != null) {
                        missingId = R.id.dividerBottom
                        val dividerBottom = ViewBindings.findChildViewById<View>(view, R.id.dividerBottom)
                        if (dividerBottom != null) {
                            missingId = R.id.dividerTop
                            val dividerTop = ViewBindings.findChildViewById<View>(view, R.id.dividerTop)
                            if (dividerTop != null) {
                                missingId = R.id.frameLayout
                                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frameLayout)
                                if (frameLayout != null) {
                                    missingId = R.id.placeholder
                                    val placeholder = ViewBindings.findChildViewById<View>(view, R.id.placeholder)
                                    if (placeholder != null) {
                                        missingId = R.id.placeholderLabel
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.placeholderLabel) != null) {
                                            missingId = R.id.placeholderLayout
                                            val placeholderLayout =
                                                ViewBindings.findChildViewById<LinearLayout>(view, R.id.placeholderLayout)
                                            if (placeholderLayout != null) {
                                                missingId = R.id.shimmer
                                                val shimmer =
                                                    ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer)
                                                if (shimmer != null) {
                                                    return@let AdBinding(
                                                        view as ConstraintLayout,
                                                        adFrame,
                                                        adLayout,
                                                        dividerBottom,
                                                        dividerTop,
                                                        frameLayout,
                                                        placeholder,
                                                        placeholderLayout,
                                                        shimmer,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, so building a half-filled binding is
            // impossible.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    // Set by bind() and kept for later readers; it holds no value before the first bind().
    var adPlace: AdPlace? = null

    init {
        // Descendants, including the ad view, never receive focus; focus stays on this view.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    // Adding an observer that is already registered has no effect, so calling bind() again on the
    // same lifecycle does not double the onDestroy teardown.
    fun bind(adPlace: AdPlace, lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        this.adPlace = adPlace

        with(binding) {
            val id = adPlace.adUnitId

            with(adFrame) {
                // The old ad gets the frame's own listener in place of its AdViewListener before
                // destruction, so callbacks from it no longer reach this AdView.
                adView?.let {
                    removeView(it)
                    it.adListener = adListener
                    it.destroy()
                }
                adView = null
                // Built on the application context; addView gives it FrameLayout.LayoutParams,
                // which is why the cast on the next line holds.
                adView = AdManagerAdView(context.applicationContext).also { addView(it) }
                (adView!!.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL

                adView?.let {
                    // All sizes from the AdPlace are offered at once, and the server picks among
                    // them.
                    it.setAdSizes(*adPlace.adSizes)
                    it.adUnitId = id
                    it.adListener = AdViewListener(this@AdView)
                    Logger.instance.debug("Load ad place $id")

                    // The consent targeting pair is added as a single key and value on every
                    // request.
                    val pair = RodoTargeting.getCustomTargeting()
                    it.loadAd(
                        AdManagerAdRequest.Builder()
                            .addCustomTargeting(pair.first, pair.second)
                            .build()
                    )
                }
            }

            // The placeholder is sized from 336 by 280 dp using the system display density; at
            // density 2.0 that is 672 by 560 px.
            placeholder.layoutParams.width =
                (336 * Resources.getSystem().displayMetrics.density).toInt()
            placeholder.layoutParams.height =
                (280 * Resources.getSystem().displayMetrics.density).toInt()
            // The placeholder and shimmer are shown on every bind(), even when the frame
            // previously held a loaded ad.
            placeholder.visibility = View.VISIBLE
            shimmer.showShimmer(true)
        }
    }

    // Repeats the teardown from bind(); after this, adView is null until the next bind().
    override fun onDestroy(owner: LifecycleOwner) {
        with(binding.adFrame) {
            adView?.let {
                removeView(it)
                it.adListener = adListener
                it.destroy()
            }
            adView = null
        }
    }
}
