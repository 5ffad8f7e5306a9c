/*
 * Stand-in for a Google Ad Manager ad request: keeps its custom targeting, which no ad server
 * ever reads.
 */
package com.google.android.gms.ads.admanager

class AdManagerAdRequest private constructor(val customTargeting: Map<String, String>) {

    class Builder {
        private val targeting = LinkedHashMap<String, String>()

        fun addCustomTargeting(key: String, value: String): Builder {
            targeting[key] = value
            return this
        }

        fun build(): AdManagerAdRequest = AdManagerAdRequest(targeting)
    }
}
