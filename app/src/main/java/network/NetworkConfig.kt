/*
 * Holds the read and connect timeouts, in whole seconds, and an OkHttp logging level. toString
 * prints them under the Configuration label.
 */
package network

import okhttp3.logging.HttpLoggingInterceptor

data class NetworkConfig(
    val readTimeoutSeconds: Int,
    val connectTimeoutSeconds: Int,
    val requestLoggingLevel: HttpLoggingInterceptor.Level
) {
    override fun toString(): String =
        "Configuration(readTimeoutSeconds=$readTimeoutSeconds, connectTimeoutSeconds=$connectTimeoutSeconds, requestLoggingLevel=$requestLoggingLevel)"
}
