/*
 * Runs one TTS progress event for a single utterance id against the shared TtsController, with the
 * event chosen by type. A start event switches the active listener to the speaking state, but only
 * for an utterance's first chunk and only if the id is found in the controller's utterance map.
 * Done and error events both end with onUtteranceFinished, so the controller's handling is the
 * same either way. An error also reports an event describing the utterance when its data is found.
 */
package tts

import app.voice.VoiceAssistantController
import assistant2.VoiceState
import logging.AppLogger
import proxy.reportEvent
import tts.TtsController

class UtteranceCallback(private val utteranceId: String,
                        private val ttsState: TtsController,
                        private val type: Int // 0 = onStart; 1 = onDone; other = onError
) : () -> Any {

    /**
     * The result is always Unit, so callers get nothing useful from it.
     */
    override fun invoke(): Any {

        fun onStart(utteranceId: String)
        {
            fun processUtterance(data: UtteranceData) {
                val utterance = data.utterance
                AppLogger.debug("onSayingStart %s", utterance)

                // The cast below assumes the active listener is a VoiceAssistantController and
                // throws otherwise.
                val state = VoiceState.SPEAKING
                (ttsState.activeListener as VoiceAssistantController).onStateChange(state) // callback do ui
            }

            // An id missing from the map is skipped silently, so an unknown id changes no state.
            val utteranceData = ttsState.utterances[utteranceId] ?: return

            // Later chunks of the same utterance start without another state change, so the
            // listener sees SPEAKING once per first chunk.
            if (utteranceData.isFirstChunk)
                processUtterance(utteranceData)
        }

        fun onDone(utteranceId: String)
        {
            ttsState.onUtteranceFinished(utteranceId)
        }

        fun onError(utteranceId: String)
        {
            fun processUtterance(data: UtteranceData?) {
                if (data != null)
                {
                    val utterance = data.utterance
                    val chunkData = utterance

                    AppLogger.debug("onSayingError %s", utterance)

                    // Manually track TTS errors

                    val utteranceKey = "utterance type"
                    // The header records the utterance's runtime class name, so the report shows
                    // which kind of utterance failed.
                    val utteranceKeyHeader = Pair(utteranceKey, chunkData.javaClass.name)

                    val utteranceRes = "utterance res id"
                    val utteranceResHeader = Pair(utteranceRes, chunkData.getAudioRawResId().toString())

                    val utteranceLength = "utterance length"
                    // With a null text, the safe call yields null, and toString on that gives the
                    // string "null", so this header always has a value.
                    val utteranceLengthHeader = Pair(utteranceLength, chunkData.text?.length.toString())

                    val headers: List<Pair<String, String>> = listOf(utteranceKeyHeader, utteranceResHeader, utteranceLengthHeader)

                    reportEvent("TTS error", headers)
                }
            }

            // Missing data is tolerated here, unlike in onStart; the report is skipped, but the
            // finish below still runs.
            val utteranceData = ttsState.utterances[utteranceId]
            processUtterance(utteranceData)

            ttsState.onUtteranceFinished(utteranceId)
        }

        // An unexpected type value goes to the error path, so the utterance is still finished
        // through onUtteranceFinished.
        when (type)
        {
            0 ->
            {
                AppLogger.debug("onStart: %s", utteranceId)

                onStart(utteranceId)
            }
            1 ->
            {
                AppLogger.debug("onDone: %s", utteranceId)

                onDone(utteranceId)
            }
            else ->
            {
                AppLogger.debug("onError: %s", utteranceId)

                onError(utteranceId)
            }
        }

        return Unit
    }
}
