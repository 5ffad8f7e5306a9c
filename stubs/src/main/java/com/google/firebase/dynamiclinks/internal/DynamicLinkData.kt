/*
 * Stand-in for Firebase Dynamic Links' link data, as read back from a parcel: a the dynamic link,
 * b the deep link, c the minimum app version, d the click time, e the extensions and f the
 * redirect URI. No dynamic-link service runs, so only parcels fill it.
 */
package com.google.firebase.dynamiclinks.internal

import android.net.Uri
import android.os.Bundle

class DynamicLinkData {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    @JvmField var c: Int = 0
    @JvmField var d: Long = 0L
    @JvmField var e: Bundle? = null
    @JvmField var f: Uri? = null
}
