/*
 * Stand-in for the Gemius SDK's global settings: logging and app info are accepted and nothing
 * is measured or sent.
 */
package com.gemius.sdk

object Config {
    @JvmStatic
    fun setLoggingEnabled(enabled: Boolean) {}

    @JvmStatic
    fun setAppInfo(appName: String?, appVersion: String?) {}
}
