/*
 * Stand-in for the Gemius SDK's internal configuration: the cookie helper keeps the hit domain
 * it is given, which no request ever uses.
 */
package com.gemius.sdk.internal.config

class Config private constructor() {

    val cookieHelperConfig = CookieHelperConfig()

    class CookieHelperConfig {
        var hitDomain: String? = null
            private set

        fun setHitDomain(domain: String, enabled: Boolean) {
            hitDomain = domain
        }
    }

    companion object {
        private val instance = Config()

        @JvmStatic
        fun get(): Config = instance
    }
}
