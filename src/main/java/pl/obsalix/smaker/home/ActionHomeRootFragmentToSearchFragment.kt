/*
 * Builds navigation arguments from optional voice-assistant text and a clear-search flag. A null
 * textFromVoiceAssistant is still written under its key as a null String, and b() supplies the
 * action id.
 */
package pl.obsalix.smaker.home

import android.os.Bundle
import pl.obsalix.smaker.R.NavIds
import y1.x_2

data class ActionHomeRootFragmentToSearchFragment(
    val textFromVoiceAssistant: String?,
    val shouldClearSearchView: Boolean,
) : x_2 {

    override fun a(): Bundle {
        val result = Bundle()
        result.putString("textFromVoiceAssistant", this.textFromVoiceAssistant)
        result.putBoolean("shouldClearSearchView", this.shouldClearSearchView)
        return result
    }

    override fun b(): Int = NavIds.action_homeRootFragment_to_searchFragment
}
