/*
 * Builds one OkHttpClient when constructed. It applies the second-based timeouts from
 * NetworkConfig, a cookie jar persisted through SharedPreferences so cookies outlive the process,
 * an HTTP cache and a User-Agent interceptor. The client is fixed after init, so later config
 * changes do not reach it.
 */
package network

import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class HttpClientProvider (appCtx: Context, config: NetworkConfig) {
    val client: OkHttpClient

    init {
        val okBuilder = OkHttpClient.Builder();
        // Seconds are widened to Long for OkHttp, so readTimeoutSeconds = 30 gives a 30 second
        // read timeout.
        okBuilder.readTimeout(config.readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
        okBuilder.connectTimeout(config.connectTimeoutSeconds.toLong(), TimeUnit.SECONDS)

        val cookieCache = SetCookieCache()
        val cookiePersistor = SharedPrefsCookiePersistor(appCtx)
        // the jar loads the persisted cookies into the cache
        val cookieJar = PersistentCookieJar(cookieCache, cookiePersistor)

        // Cookies received in responses go to both the in-memory cache and SharedPreferences, and
        // are sent back on matching requests.
        okBuilder.cookieJar(cookieJar)

        okBuilder.cache(okhttp3.Cache(java.io.File(appCtx.cacheDir, "cookbook-api"), 10L * 1024 * 1024))

        // add user agent
        okBuilder.addInterceptor(UserAgentInterceptor())

        client = okBuilder.build()
    }
}
