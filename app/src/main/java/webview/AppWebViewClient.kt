/*
 * WebView client of the account settings page (kind 1, SettingsFragment): when the page has loaded
 * it hides the loader and shows the page; when the page answers 401 it refreshes the profile, sets
 * the new token as the cookie and reloads the page (SettingsFragmentAction kind 1).
 */
package webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.WebViewBinding
import pl.obsalix.smaker.settings.SettingsFragment
import pl.obsalix.smaker.settings.SettingsFragmentAction

class AppWebViewClient(
    private val kind: Int,
    private val fragment: SettingsFragment,
    private val webView: WebView,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        (fragment.binding as WebViewBinding).loader.isVisible = false
        webView.isInvisible = false
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (request.isForMainFrame && errorResponse.statusCode == 401) SettingsFragmentAction(fragment, 1).invoke()
    }
}
