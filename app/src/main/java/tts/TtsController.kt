/*
 * Owns the text-to-speech engine of the voice assistant: starts it with TtsInitListener, keeps the
 * chunks being spoken by utterance id, and reports their start, end and errors through
 * UtteranceCallback on the main thread. When the last chunk of an utterance ends, the assistant
 * listens again in its current state.
 */
package tts

import android.app.Activity
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.voice.VoiceAssistantController
import kotlin.jvm.internal.Ref

class TtsController(val activity: Activity, val activeListener: Any) {

    val utterances = HashMap<String, UtteranceData>()

    var isTtsAvailable = false

    /** Set by TtsInitListener once the engine speaks Polish. */
    var engine: TextToSpeech? = null

    val ready: Boolean get() = engine != null && isTtsAvailable

    val progressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) = post(utteranceId, 0)
        override fun onDone(utteranceId: String) = post(utteranceId, 1)
        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String) = post(utteranceId, 2)
    }

    init {
        val engineRef = Ref.ObjectRef<TextToSpeech?>()
        engineRef.element = TextToSpeech(activity, TtsInitListener(engineRef, this))
    }

    private fun post(utteranceId: String, type: Int) {
        val callback = UtteranceCallback(utteranceId, this, type)
        activity.runOnUiThread { callback() }
    }

    fun onUtteranceFinished(utteranceId: String) {
        val data = utterances.remove(utteranceId) ?: return
        if (data.isLastChunk) {
            val controller = activeListener as VoiceAssistantController
            controller.onContextChange(controller.getCurrentState())
        }
    }
}
