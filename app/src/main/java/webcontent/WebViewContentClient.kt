/*
 * WebView client of a reader web page (WebViewContentView): when the page has loaded it hides the
 * shimmer and shows the page; a link tapped in the page opens outside the app.
 */
package webcontent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import pl.obsalix.smaker.reader.content.item.webview.WebViewContentView

class WebViewContentClient(
    private val contentView: WebViewContentView,
    private val context: Context,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        contentView.binding.secondView.visibility = View.GONE
        view.visibility = View.VISIBLE
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (!request.isForMainFrame || !request.hasGesture()) return false
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
        return true
    }
}
