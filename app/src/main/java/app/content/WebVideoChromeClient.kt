/*
 * Chrome client for web video that first offers each WebView permission request to
 * grantProtectedMedia and falls back to default WebChromeClient handling only when that returns
 * false.
 */
package app.content

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import pl.obsalix.smaker.utils.grantProtectedMedia

internal class WebVideoChromeClient(private val mode: Int) : WebChromeClient() {

  // Every mode handles the permission request the same way.
  override fun onPermissionRequest(request: PermissionRequest) {
    when (mode) {
        0 -> {
            if (request.grantProtectedMedia()) return
            super.onPermissionRequest(request)
        }
        else -> {
            if (request.grantProtectedMedia()) return
            super.onPermissionRequest(request)
        }
    }
  }

}
