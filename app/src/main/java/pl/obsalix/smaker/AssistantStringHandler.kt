/*
 * Puts a recognised assistant string into the home search view as its query, then either opens
 * search or applies the string as a voice query, depending on the view's mode.
 */
package pl.obsalix.smaker

import app.views.SearchMode
import assistant.AssistantManager
import timber.log.Timber

class AssistantStringHandler(
    private val host: AssistantManager
) : (String?) -> Unit {
    override fun invoke(assistantString: String?) {
        if (!assistantString.isNullOrBlank()) {
            val homeSearchView = host.activityHolder.mainToolbarView.searchView
            val voiceAssistance = host.workController
            val text = assistantString.toString()
            Timber.d("handleAssistantString")
            homeSearchView.pendingQuery = text
            // Home mode navigates to search flagged as voice input; any other mode applies the
            // query in place.
            if (homeSearchView.mode == SearchMode.Home) {
                homeSearchView.navigateToSearch(true)
            } else {
                homeSearchView.applyVoiceQuery(voiceAssistance, text)
            }
            Timber.d("new text to handle searchView %s", assistantString)
        }
    }
}
