/*
 * Embeds a web video player in reader content. init inflates the layout, resolves four required
 * views in order and sets up the WebView with JavaScript and its clients. bind then swaps in a
 * chrome client wired to the content callback and loads the embed URL. As a ViewProvider, the
 * class exposes contentView.
 */
package pl.obsalix.smaker.reader.content.item.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.binding.MediaBinding
import com.facebook.shimmer.ShimmerFrameLayout
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import app.view.ViewProvider
import app.util4.VideoChromeClient
import app.content.WebVideoChromeClient
import app.content.WebVideoContentData
import webvideo.WebVideoViewClient

class WebVideoContentView(
    context: Context,
    attrs: AttributeSet?
) : LifecycleFrameLayout(context, attrs, 0), ViewProvider {

    val binding: MediaBinding
    var contentView: View? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_web_video, this, false)
        addView(view)
        binding = run {
            // Each lookup advances missingId before the next one, so the thrown message names the
            // first absent view. For example, a layout with label and placeholder but no
            // playerFrame reports playerFrame.
            var missingId = R.id.label
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            if (label != null) {
                missingId = R.id.placeholder
                val placeholder = ViewBindings.findChildViewById<View>(view, R.id.placeholder)
                if (placeholder != null) {
                    missingId = R.id.playerFrame
                    val playerFrame = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.playerFrame)
                    if (playerFrame != null) {
                        missingId = R.id.playerView
                        val playerView = ViewBindings.findChildViewById<WebView>(view, R.id.playerView)
                        if (playerView != null) {
                            return@run MediaBinding(view as ConstraintLayout, label, placeholder, playerFrame, playerView)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        (binding.contentView as WebView).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebVideoViewClient(this@WebVideoContentView)
            webChromeClient = WebVideoChromeClient(0)
        }
    }


    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        data as WebVideoContentData
        // replace rewrites every occurrence of the http prefix, not only the leading one. A URL
        // that starts with plain http is therefore loaded over https.
        val apiUrl = data.embedApiUrl.replace("http://", "https://")
        (binding.extraView as TextView).visibility = View.VISIBLE
        (binding.contentView as WebView).apply {
            // Replaces the chrome client set in init, so from the first bind on, the
            // callback-aware client handles chrome events for every later load.
            webChromeClient = VideoChromeClient(eventListener, this@WebVideoContentView)
            loadUrl(apiUrl)
        }
    }

    /**
     * The getter asserts contentView is non-null, so reading view before contentView is assigned
     * throws.
     */
    override fun getView(): View = contentView!!
}
