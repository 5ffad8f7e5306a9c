/*
 * Stand-in for the Firebase Analytics connector registrar: zza(container) connects nothing, as
 * no analytics runs.
 */
package com.google.firebase.analytics.connector.internal

class AnalyticsConnectorRegistrar {
    companion object {
        @JvmStatic
        fun zza(container: Any?): Any = emptyList<Any>()
    }
}
