/*
 * Shows a web page inside reader content. The binding is resolved first, then init sets up the
 * WebView, which starts hidden, with JavaScript and its client objects. bind upgrades the URL
 * scheme, appends keyword query parameters and loads the page.
 */
package pl.obsalix.smaker.reader.content.item.webview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import app.binding.ContainerBinding
import com.facebook.shimmer.ShimmerFrameLayout
import app.content2.ArticleContentData
import app.content2.LifecycleFrameLayout
import logging.AppLogger
import pl.obsalix.rodo.RodoTargeting
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentCallback
import webcontent.WebViewContentClient
import webcontent.WebViewContentData
import app.content.WebVideoChromeClient

class WebViewContentView(context: Context, attrs: AttributeSet?) :
    LifecycleFrameLayout(context, attrs, 0) {

    /**
     * Declared above init so that it is initialized before init reads it, since Kotlin runs
     * property initializers and init blocks in source order. The placeholder must exist even
     * though only shimmerFrame and webView are passed on.
     */
    val binding: ContainerBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.view_web, this, false)
        addView(view)
        var missingId = R.id.placeholder
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.placeholder) != null) {
            missingId = R.id.shimmerFrame
            val shimmerFrame = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmerFrame)
            if (shimmerFrame != null) {
                missingId = R.id.webView
                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                if (webView != null) {
                    return@run ContainerBinding(view as ConstraintLayout, shimmerFrame, webView, 12)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    init {
        (binding.firstView as WebView).apply {
            // Hidden from construction; bind loads the page without changing this visibility.
            visibility = View.INVISIBLE
            settings.javaScriptEnabled = true
            webViewClient = WebViewContentClient(this@WebViewContentView, context)
            webChromeClient = WebVideoChromeClient(1)
        }
    }

    override fun bind(
        data: ArticleContentData,
        eventListener: ContentCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        data as WebViewContentData
        var apiUrl = data.url.replace("http://", "https://")
        // Read fresh on every bind, so each load carries the current keyword pair as key and
        // value.
        val keywordPair = RodoTargeting.getCustomTargeting()
        // Appends the ad keyword parameters; on failure the plain URL is loaded
        try {
            // buildUpon keeps the existing path and query and adds the two parameters after them,
            // with their values URL-encoded. A query holding a=1 ends up with a=1 followed by
            // dfpKeywordKey and dfpKeywordValue.
            val urlWithParams = Uri.parse(apiUrl).buildUpon()
                .appendQueryParameter("dfpKeywordKey", keywordPair.first)
                .appendQueryParameter("dfpKeywordValue", keywordPair.second)
                .build().toString()
            apiUrl = urlWithParams
        } catch (e: Exception) {
            AppLogger.error(e, "Can't add dpfKeyword")
        }
        (binding.firstView as WebView).loadUrl(apiUrl)
    }
}
