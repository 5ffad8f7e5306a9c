/*
 * Stand-in for the Gemius audience configuration (short name a_2): d is the shared instance and
 * a the hit collector address it keeps. No hit is ever sent.
 */
package com.gemius.sdk.audience

import android.net.Uri

class a_2 {
    @JvmField
    var a: Uri? = null

    companion object {
        @JvmField
        val d = a_2()
    }
}
