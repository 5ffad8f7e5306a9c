/*
 * The voice assistant session: holds the speech reader, starts and stops it, and hands on what it
 * highlights in the open recipe and the text it heard to the registered handlers. lastText is the
 * last free text heard.
 */
package app.voice

import assistant2.AssistantHighlightData
import assistant2.Destination

class SpeechDetector {
    val assistant: SpeechReader = VoiceAssistantController(this)

    var lastText: String? = null

    val textHandlers = ArrayList<(String?) -> Unit>()

    val highlightHandlers = ArrayList<(AssistantHighlightData) -> Unit>()

    fun start(scope: Destination) {
        assistant.start(scope)
    }

    fun stop() {
        assistant.stop()
    }

    fun publishHighlight(data: AssistantHighlightData) {
        highlightHandlers.forEach { it(data) }
    }
}
