/*
 * Builds the address of a consent page: the consent pages' base URL (a string resource) with the
 * page path, then the service name, app version, accent color (six hex digits) and, for every
 * category asked for, its key and current state as query parameters.
 */
package pl.obsalix.rodo

import android.net.Uri
import pl.obsalix.smaker.R

class RodoUrlBuilder {
    var color: String = ""

    fun build(
        preferences: RodoPreferences,
        categories: Set<ConsentCategory>,
        serviceName: String,
        appVersion: String,
        urlPath: String
    ): String {
        val builder = Uri.parse(RodoSdk.getApplication().getString(R.string.rodo_consent_url)).buildUpon()
            .appendPath(urlPath)
            .appendQueryParameter("service", serviceName)
            .appendQueryParameter("version", appVersion)
            .appendQueryParameter("color", color)
            .appendQueryParameter("categories", categories.joinToString(",") { it.keyName })
        for (category in categories) {
            builder.appendQueryParameter(category.keyName, preferences.isEnabled(category).toString())
        }
        return builder.build().toString()
    }
}
