/*
 * Builds navigation arguments from optional voice-assistant text and a clear-search flag. A null
 * textFromVoiceAssistant is still written under its key as a null String, and b() supplies the
 * action id.
 */
package pl.obsalix.smaker.home

import android.os.Bundle
import pl.obsalix.smaker.R.id as NavIds
import androidx.navigation.NavDirections

data class ActionHomeRootFragmentToSearchFragment(
    val textFromVoiceAssistant: String?,
    val shouldClearSearchView: Boolean,
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("textFromVoiceAssistant", this.textFromVoiceAssistant)
        result.putBoolean("shouldClearSearchView", this.shouldClearSearchView)
        return result
    }

    override val actionId: Int get() = NavIds.action_homeRootFragment_to_searchFragment
}
