/*
 * Shows an image with a shimmer loader frame and an optional watermark, clipped to its background
 * outline. Callers set a source through loadImage or loadResource. applyRequest drops an equal
 * ImageRequestSpec; otherwise it stores the spec and calls reloadImage. reloadImage enters the
 * loading state, detaches and cancels any previous load, then either sets a drawable resource at
 * once or defers a network load to a FrameWidthListener. updateState derives the visibility of
 * the image, watermark, loader frame and shimmer from one LoadingState, reading the loaderHidden
 * and hasWatermark flags. Configuration changes reach configObserver both while attached and,
 * through onAttachedToWindow, after the view reattaches.
 */
package pl.obsalix.smaker.views.image

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.MediaBinding
import config.ConfigurationObserver
import app.image.ImageRequestSpec
import app.image.LoadingState
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher
import pl.obsalix.smaker.search.result.SearchResultInvoker
import pl.obsalix.smaker.utils.FrameWidthListener
import pl.obsalix.smaker.views.WatermarkView
import ads.bridge.CallbackHandler
import com.squareup.picasso.RequestCreator
import androidx.viewbinding.ViewBindings

class SmakerImageView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    /**
     * missingId moves ahead of each lookup, so the thrown message names the first of the four IDs
     * the layout lacks.
     */
    val binding: MediaBinding = run {
        val root = LayoutInflater.from(context).inflate(R.layout.view_smaker_image_view, this, false)
        addView(root)
        var missingId = R.id.image
        val image = ViewBindings.findChildViewById(root, R.id.image) as ImageView?
        if (image != null) {
            missingId = R.id.sivLoader
            val sivLoader = ViewBindings.findChildViewById(root, R.id.sivLoader) as ShimmerFrameLayout?
            if (sivLoader != null) {
                missingId = R.id.sivLoaderFrame
                val sivLoaderFrame = ViewBindings.findChildViewById(root, R.id.sivLoaderFrame) as FrameLayout?
                if (sivLoaderFrame != null) {
                    missingId = R.id.watermark
                    val watermark = ViewBindings.findChildViewById(root, R.id.watermark) as WatermarkView?
                    if (watermark != null) {
                        return@run MediaBinding(root as FrameLayout, image, sivLoader, sivLoaderFrame, watermark)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    private var request: ImageRequestSpec? = null

    private val configObserver = ConfigurationObserver(this, SearchResultInvoker(this, 9))

    /**
     * Set only from XML attributes. When true, updateState keeps the loader frame GONE in every
     * state.
     */
    private var loaderHidden = false

    init {
        // The view is clipped to its background's outline, so the image takes the background's
        // shape.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true

        // Attributes are read only when the view is inflated from XML. Index 0 hides the loader, 1
        // sets the loader frame height, 2 sets its vertical margin and 3 adds to the watermark's
        // bottom margin.
        if (attr != null) {
            context.obtainStyledAttributes(attr, R.styleable.SmakerImageView, 0, 0).apply {
                loaderHidden = getBoolean(0, false)

                binding.contentView.visibility = if (loaderHidden) INVISIBLE else VISIBLE

                // The default of 1 is never used, because the height is set only when the
                // attribute is present.
                if (hasValue(1)) {
                    val height = getDimensionPixelSize(1, 1)
                    binding.contentView.layoutParams.height = height
                }

                // One value becomes both top and bottom margin and the side margins stay. For
                // example, 8px gives top 8 and bottom 8.
                getDimensionPixelOffset(2, 0).also {
                    val params = binding.contentView.layoutParams as MarginLayoutParams
                    params.setMargins(params.leftMargin, it, params.rightMargin, it)
                }

                // The value is added to the layout's existing margin, so a bottom margin of 4 plus
                // 6 gives 10.
                getDimensionPixelOffset(3, 0).also {
                    val params = binding.extraView.layoutParams as MarginLayoutParams
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin + it)
                }

                // A TypedArray from obtainStyledAttributes must be recycled after use.
                recycle()
            }
        }
    }

    /**
     * Read only by updateState, so a setWatermark call shows up at the next state change.
     */
    private var hasWatermark = false

    private var loadListener: FrameWidthListener? = null

    fun reloadImage() {
        // Loading is applied before any branch, so the shimmer shows until a branch changes the
        // state.
        updateState(LoadingState.Loading)

        // Detach the pending load listener from the view
        loadListener?.let { listener ->
            listener.payload = null
            // The old listener, its action nulled, is removed from both registrations. Pre-draw
            // removal is skipped on a dead ViewTreeObserver, which would throw
            // IllegalStateException.
            val targetView: View = listener.target as View
            targetView.removeOnAttachStateChangeListener(listener)
            val viewTreeObserver = targetView.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }

        SmakerService.imagePicasso.cancelRequest(binding.headerView as ImageView)

        val newRequest = request

        when {
            // A resource loads at once, with no listener. Idle goes first because updateState
            // forces CENTER outside Idle, and the spec's scaleType must win.
            newRequest?.resourceId != null -> {
                updateState(LoadingState.Idle)
                (binding.headerView as ImageView).scaleType = newRequest.scaleType
                (binding.headerView as ImageView).setImageResource(newRequest.resourceId)
            }
            else -> {
                // A null request ends Idle with an empty image. Any other request leaves the view
                // in Loading and defers its load to the listener.
                (binding.headerView as ImageView).setImageDrawable(null)
                if (newRequest != null) {
                    loadListener = FrameWidthListener(this, EditCallbackDispatcher(18, this, newRequest))
                } else updateState(LoadingState.Idle)
            }
        }
    }

    fun applyRequest(
        backendId: String?,
        url: String?,
        resourceId: Int?,
        scaleType: ScaleType,
        requestConfigurator: (RequestCreator) -> Any? = DEFAULT_TRANSFORM,
    ) {
        ImageRequestSpec(
            imageId = backendId,
            attachmentId = url,
            resourceId = resourceId,
            scaleType = scaleType,
            requestConfigurator = requestConfigurator,
        ).also {
            // An equal spec returns before reloadImage, so an unchanged source never cancels or
            // restarts its own load.
            if (it == request) return
            request = it
        }

        reloadImage()
    }

    /**
     * Clears url and resourceId, so a backend image replaces any resource shown before.
     */
    fun loadImage(
        backendId: String?,
        scaleType: ScaleType,
        requestConfigurator: (RequestCreator) -> Any? = DEFAULT_TRANSFORM,
    ) = applyRequest(
        backendId = backendId,
        url = null,
        resourceId = null,
        scaleType = scaleType,
        requestConfigurator = requestConfigurator,
    )

    /**
     * Loads a backend image by its id, cropped to fill the view. A null id shows an empty image.
     */
    fun loadUrl(
        backendId: String?,
        requestConfigurator: (RequestCreator) -> Any? = DEFAULT_TRANSFORM,
    ) = loadImage(backendId, ScaleType.CENTER_CROP, requestConfigurator)

    /**
     * Falls back to DEFAULT_TRANSFORM. CENTER is the default scale type.
     */
    fun loadResource(
        resourceId: Int,
        scaleType: ScaleType = ScaleType.CENTER,
    ) = applyRequest(
        backendId = null,
        url = null,
        resourceId = resourceId,
        scaleType = scaleType,
    )

    fun updateState(loadingState: LoadingState) {

        binding.headerView.visibility =
            if (loadingState == LoadingState.Idle) VISIBLE else INVISIBLE

        // Depends on the image visibility set just above, so these two steps cannot be reordered.
        // The watermark is shown only when there is one and the image is shown.
        binding.extraView.visibility = if (hasWatermark && binding.headerView.visibility == VISIBLE) VISIBLE else GONE

        if (loadingState != LoadingState.Idle) (binding.headerView as ImageView).scaleType = ScaleType.CENTER

        // The loader frame is shown only while loading or on error, unless hidden by attribute
        binding.contentView.visibility =
            if (loadingState != LoadingState.Loading && loadingState != LoadingState.Error || loaderHidden) GONE else VISIBLE

        binding.contentView.setBackgroundResource(
            if (loadingState == LoadingState.Error) R.color.empty_background else R.color.white
        )

        when (loadingState) {
            LoadingState.Loading -> (binding.footerView as ShimmerFrameLayout).showShimmer(true)
            else -> (binding.footerView as ShimmerFrameLayout).hideShimmer()
        }

        binding.footerView.visibility = if (loadingState == LoadingState.Loading) VISIBLE else GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A change made while detached is reported once on reattach. An unchanged configuration
        // triggers no onChange.
        if (configObserver.configuration != resources.configuration) {
            configObserver.configuration = resources.configuration
            configObserver.onChange()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configObserver.configuration = newConfig
        configObserver.onChange()
    }

    fun setWatermark(text: String?) {
        // A null text keeps the old watermark data but clears the flag, which hides it.
        if (text != null) (binding.extraView as WatermarkView).setData(text)
        hasWatermark = text != null
    }

    companion object {
        val DEFAULT_TRANSFORM = CallbackHandler(1)

        val ALTERNATE_TRANSFORM = CallbackHandler(2)
    }
}
