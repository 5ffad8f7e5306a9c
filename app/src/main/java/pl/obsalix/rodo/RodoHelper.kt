/*
 * Opens the privacy settings: RodoActivity showing SETTINGS_VIEW in the configured accent color;
 * and at a start, the cookies splash (SPLASH_COOKIES_VIEW) until it has been displayed once.
 */
package pl.obsalix.rodo

import android.app.Activity
import android.content.Intent

object RodoHelper {
    @JvmStatic
    fun showSettings(activity: Activity) {
        activity.startActivity(
            Intent(activity, RodoActivity::class.java)
                .putExtra("view_type_key", RodoViewType.SETTINGS_VIEW)
                .putExtra("view_color_key", RodoSdk.color)
        )
    }

    /**
     * RodoActivity sets "first_time_display" when it shows the cookies splash, so a later start
     * does not ask again.
     */
    @JvmStatic
    fun showSplashIfNotDisplayed(activity: Activity) {
        if (RodoPreferences.getInstance(activity).preferences.getBoolean("first_time_display", false)) return
        activity.startActivity(
            Intent(activity, RodoActivity::class.java)
                .putExtra("view_type_key", RodoViewType.SPLASH_COOKIES_VIEW)
                .putExtra("view_color_key", RodoSdk.color)
        )
    }
}
