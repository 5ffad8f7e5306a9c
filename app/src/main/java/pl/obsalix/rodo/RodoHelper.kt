/*
 * Opens the privacy settings: RodoActivity showing SETTINGS_VIEW in the configured accent color.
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
}
