/*
 * Settings for one HttpClientProvider: read and connect timeouts in seconds and the level at which
 * requests are logged.
 */
package network

import okhttp3.logging.HttpLoggingInterceptor

data class NetworkConfig(
    val readTimeoutSeconds: Int,
    val connectTimeoutSeconds: Int,
    val logLevel: HttpLoggingInterceptor.Level
)
