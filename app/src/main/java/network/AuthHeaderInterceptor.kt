/*
 * OkHttp interceptor that adds the INPL-TOKEN and Authorization headers only to requests whose URL
 * host equals host. Requests to any other host pass through unchanged.
 */
package network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class AuthHeaderInterceptor (private val host: String, private val token: String, private val authorization: String) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The check is exact string equality, so a subdomain of host does not receive the headers.
        if (originalRequest.url.host != host) {
            return chain.proceed(originalRequest)
        }

        // addHeader appends, so a header already on the request is kept next to the new one.
        val newRequest: Request = originalRequest.newBuilder()
            .addHeader("INPL-TOKEN", token)
            .addHeader("Authorization", authorization)
            .build()
        return chain.proceed(newRequest)
    }

}
