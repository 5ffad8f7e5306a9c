/*
 * WebView client of a reader web video (WebVideoContentView): when the player page has loaded it
 * hides the placeholder and the loading shimmer in front of the player.
 */
package webvideo

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import pl.obsalix.smaker.reader.content.item.video.WebVideoContentView

class WebVideoViewClient(private val videoView: WebVideoContentView) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        videoView.binding.headerView.visibility = View.GONE
        videoView.binding.footerView.visibility = View.GONE
    }
}
