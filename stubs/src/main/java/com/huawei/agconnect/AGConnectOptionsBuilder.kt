/*
 * Stand-in for Huawei AppGallery Connect's configuration: no configuration file is shipped, so
 * every key reads as null.
 */
package com.huawei.agconnect

import android.content.Context

class AGConnectOptionsBuilder {
    fun build(context: Context): AGConnectOptions = AGConnectOptions()
}

class AGConnectOptions internal constructor() {
    fun getString(path: String): String? = null
}
