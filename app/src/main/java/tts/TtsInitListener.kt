/*
 * Runs once the TextToSpeech engine finishes initializing. It checks Polish locale support,
 * records the result on the shared TtsController, and reports engine and volume statistics as one
 * event. The engine is reached through a Ref holder, so if that holder is empty the callback does
 * nothing. Only when Polish is available does the engine get the locale and the controller's
 * progress listener and get handed to the controller; otherwise it is shut down.
 */
package tts

import android.content.Context
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import logging.AppLogger
import kotlin.jvm.internal.Ref
import pl.obsalix.smaker.MainActivity
import tts.TtsController
import proxy.reportEvent
import java.util.Locale

class TtsInitListener(
    private val engineRef: Ref.ObjectRef<TextToSpeech?>,
    private val ttsState: TtsController
) : TextToSpeech.OnInitListener {

    override fun onInit(statusCode: Int)
    {
        fun sendStatsToHeaders(defaultEngine: String?, engines: List<TextToSpeech.EngineInfo>,
                               defaultVoice: String, volumePercent: String, volumePercentBeep: String, localeResult: String
        )
        {
            // Values are nullable strings because the default engine name may be null; all engine
            // names are joined with a vertical bar into one header.
            val headers: List<Pair<String, String?>> = listOf(
                Pair("Default engine", defaultEngine),
                Pair("All engines", engines.joinToString("|") { it.name }),
                Pair("Default voice", defaultVoice),
                Pair("Volume percent", volumePercent),
                Pair("Volume percent (beep)", volumePercentBeep),
                Pair("Polish locale status", localeResult),
            )

            reportEvent("Engine statistics", headers)
        }

        // Returning here skips both the statistics and any write to the controller, so
        // isTtsAvailable keeps its previous value.
        val engine = engineRef.element ?: return

        // Logs the error and shuts the engine down; it is called both for a failed init and for an
        // unavailable Polish locale.
        fun handleInitError(error: String)
        {
            AppLogger.error("handleInitError, $error")

            engine.shutdown()
        }

        // an init error is only logged, the engine statistics are still collected
        if (statusCode != TextToSpeech.SUCCESS)
            handleInitError("Init error $statusCode")

        val locale = Locale("pl", "PL")

        // engine stats
        val result              = engine.isLanguageAvailable(locale)
        // Only LANG_NOT_SUPPORTED and LANG_MISSING_DATA count as unavailable; any other result,
        // including country or variant level availability, marks TTS as available.
        ttsState.isTtsAvailable    = !(result  == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) // true if no error

        // The cast assumes the controller's activity is a MainActivity; here it serves only as a
        // Context for the audio service.
        val activity = ttsState.activity as MainActivity

        val defaultEngineTmp = engine.defaultEngine // Returns the package name of the default TTS engine for this device. This is expected to be a fully qualified package name.
        val enginesTempX = engine.engines
        val voiceTmp = engine.defaultVoice
        val voiceNameTmp = voiceTmp?.name ?: "-"
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Volume becomes a whole percentage of the stream maximum, truncated toward zero; for
        // example, level 7 of 15 gives 7 / 15 * 100 = 46.67, which is reported as 46.
        val convertPercentage = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100).toInt()
        val beepAudioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The same calculation is applied to the notification stream, which is reported as the
        // beep volume.
        val convertPercentageBeep = (beepAudioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION).toFloat() /
                beepAudioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) * 100).toInt()

        val defaultEngine = defaultEngineTmp
        val engines = enginesTempX
        val defaultVoice = voiceNameTmp
        val volumePercentage = convertPercentage.toString()
        val volumeBeepPercentage = convertPercentageBeep.toString()
        // The raw isLanguageAvailable code is reported rather than the derived boolean, so the
        // header shows which availability level was returned.
        val resultLang = result.toString()

        sendStatsToHeaders(defaultEngine, engines, defaultVoice, volumePercentage, volumeBeepPercentage, resultLang)

        // setLanguage and the progress listener are applied before the engine is stored on the
        // controller, so the engine is already configured when the controller receives it here.
        if(ttsState.isTtsAvailable)
        {
            engine.setLanguage(locale)

            engine.setOnUtteranceProgressListener(ttsState.progressListener)

            ttsState.engine = engine
        }
        else handleInitError("Polish locale error $result")
    }
}
