/*
 * Stand-in for the Gemius SDK's URI check: requireHttpsScheme rejects an address that is not
 * https.
 */
package com.gemius.sdk.internal.utils

import android.net.Uri

object UriUtils {
    @JvmStatic
    fun requireHttpsScheme(uri: Uri) {
        require(uri.scheme == "https") { "Uri must use https: $uri" }
    }
}
