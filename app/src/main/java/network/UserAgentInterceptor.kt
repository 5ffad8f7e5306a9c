/*
 * Sets the User-Agent header on every request. The value is built once at construction from the
 * app identifier, a fixed app version, Build fields and the default locale's language.
 */
package network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

internal class UserAgentInterceptor : Interceptor {
    private val userAgent: String

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing User-Agent instead of adding a second one.
        val newRequest = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()

        return chain.proceed(newRequest)
    }

    init {
        val releaseVersion = Build.VERSION.RELEASE // e.g. "4.2.1"
        val model = Build.MODEL // e.g. "Nexus 7"
        val brand = Build.BRAND
        val display = Build.DEVICE
        // The locale is read only at construction, so a later language change is not reflected in
        // requests from this instance.
        val language = Locale.getDefault().language
        val app_version = "3.8.40"

        this.userAgent =
            "pl.example.cookbook $app_version (Android $releaseVersion; $model; $brand; $display; $language)"
    }
}
