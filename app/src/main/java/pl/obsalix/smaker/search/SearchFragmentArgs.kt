/*
 * Reads SearchFragment's arguments from a Bundle after setting its class loader. The
 * textFromVoiceAssistant key must be present, though its value may be null; a missing key throws
 * IllegalArgumentException. A missing shouldClearSearchView defaults to true, so without it the
 * toolbar is cleared.
 */
package pl.obsalix.smaker.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val textFromVoiceAssistant: String?,
    val shouldClearSearchView: Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("textFromVoiceAssistant")) {
                throw IllegalArgumentException("Required argument \"textFromVoiceAssistant\" is missing and does not have an android:defaultValue")
            }
            return SearchFragmentArgs(
                textFromVoiceAssistant = bundle.getString("textFromVoiceAssistant"),
                shouldClearSearchView = when {
                    bundle.containsKey("shouldClearSearchView") -> bundle.getBoolean("shouldClearSearchView")
                    else -> true
                }
            )
        }
    }
}
