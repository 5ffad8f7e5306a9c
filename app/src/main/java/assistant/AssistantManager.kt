/*
 * Drives the voice assistant for the screens that show it. start picks a destination from the
 * saved mode, starts the voice session (workController) and logs a microphone event. stopAssistant
 * stops the session, clears highlights and saves RECIPE_START for the next start.
 * setAssistantIcon must run before sendMicrophoneEvent, because it stores the FragmentTarget that
 * the event choice reads. launchPermissionsRequest asks for the microphone permission.
 */
package assistant

import android.text.TextUtils
import androidx.lifecycle.k1_2
import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import app.voice.SpeechDetector
import logging.AppLogger
import app.voice.AssistantState
import assistant2.AssistantHighlightData
import assistant2.Destination
import assistant2.FragmentTarget
import assistant2.RecipeSection
import assistant2.VoiceState
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.R
import pl.obsalix.smaker.recipe.ingredients.RecipeIngredientsListFragment
import pl.obsalix.smaker.reader.slider.ContentsSliderFragment
import pl.obsalix.smaker.speech.view.AssistantToolbarIconView
import pl.obsalix.smaker.speech.view.StatusPanelView
import recipe.RecipeStepSentences
import analytics.Analytics
import analytics.AnalyticsEvent
import java.util.Locale
import java.util.regex.Pattern

class AssistantManager {
    /**
     * Set by MainActivity when it creates the voice session, before any screen uses the assistant.
     */
    lateinit var activityHolder: MainActivity
    var scope: Any? = null
    var assistantState: VoiceState = VoiceState.IDLE
    var pendingScope: Any? = null
    var stepProgress: Any? = null
    var toolbarIcon: AssistantToolbarIconView? = null
    var contentsSliderFragment: ContentsSliderFragment? = null
    var ingredientsProgress: RecipeIngredientsListFragment? = null
    var assistantWindowState: Any? = null
    var steps: List<RecipeStepSentences> = emptyList()
    var ingredients: List<String> = emptyList()
    var sliderPosition: Any? = null
    lateinit var workController: SpeechDetector

    val statusPanel: StatusPanelView get() = activityHolder.findViewById<StatusPanelView>(R.id.statusPanel)!!

    constructor()

    /**
     * Leaves the nullable fields null and assistantState IDLE.
     */
    constructor(unused: Int)

    fun estimateReadingTime(highlightData: AssistantHighlightData): Int {
        val section = highlightData.recipeSection
        val line = highlightData.line
        val recipePage = highlightData.stepNumber
        return when (section) {
            RecipeSection.STEPS -> {
                val parts = (steps as List<RecipeStepSentences>)[recipePage!! - 1].sentences.withIndex().filter { (index) ->
                        index < line!!
                    }
                    .joinToString(", ") { it.value }.length
                val text = (steps as List<RecipeStepSentences>)[recipePage - 1].sentences[line!! - 1]
                (parts * 1.3 + text.split("\n").size.minus(1) * 100).toInt()
            }
            else -> 0
        }
    }

    /**
     * The label is "wlacz" when state is true, else "wylacz". The event depends on whether the
     * stored FragmentTarget is the home root or the contents slider.
     */
    fun sendMicrophoneEvent(state: Boolean) {
        val isOn = if (state) "wlacz" else "wylacz"
        val event = when (assistantWindowState as FragmentTarget) {
            FragmentTarget.HOME_ROOT_FRAGMENT -> AnalyticsEvent.VOICE_ASSISTANT_MICROPHONE_CLICK_SEARCH
            FragmentTarget.CONTENTS_SLIDER_FRAGMENT -> AnalyticsEvent.VOICE_ASSISTANT_MICROPHONE_CLICK_RECIPE
        }
        Analytics.send(activityHolder as MainActivity, event, isOn)
    }

    fun setAssistantIcon(view: AssistantToolbarIconView, scope: Destination, assistantWindowState: FragmentTarget) {
        AppLogger.log("setAssistantIcon")
        this@AssistantManager.assistantWindowState = assistantWindowState
        AppLogger.log("smakerScope %s -> %s", this@AssistantManager.scope as Destination?, scope)
        this@AssistantManager.scope = scope
        this@AssistantManager.toolbarIcon = view
        view.setOnAction(k1_2(24, this, scope))
    }

    fun setContentSliderFragment(fragment: ContentsSliderFragment?) {
        AppLogger.log("setContentSliderFragment $fragment")
        contentsSliderFragment = fragment
    }

    fun start(context: Destination) {
        // Reads back the value that savePreferredMode stored in the same SmakerService field.
        val savedMode: AssistantState? = Gson().fromJson(SmakerService.voiceAssistantStateContext, AssistantState::class.java)
        // A saved assistant mode overrides the requested destination.
        val scope = when (savedMode) {
            AssistantState.INGREDIENTS -> Destination.INGREDIENTS
            AssistantState.RECIPE_START, AssistantState.FIRST_STEP, AssistantState.NOT_FIRST_STEP, AssistantState.STEP_SENTENCES -> Destination.STEPS
            else -> context
        }
        workController.start(scope)
        sendMicrophoneEvent(true)
    }

    fun stopAssistant(sendEvent: Boolean) {
        val wc = workController
        if (sendEvent && (assistantState == VoiceState.SPEAKING || assistantState == VoiceState.LISTENING)) {
            Analytics.send(activityHolder as MainActivity, AnalyticsEvent.VOICE_ASSISTANT_STOP_OTHER)
        }
        // Saving RECIPE_START afterwards means the next start maps to STEPS.
        wc.stop()
        wc.publishHighlight(AssistantHighlightData(recipeSection = RecipeSection.DISABLED))
        savePreferredMode(AssistantState.RECIPE_START)
    }

    fun savePreferredMode(newMode: AssistantState) {
        val gson = Gson().toJson(newMode)
        SmakerService.voiceAssistantStateContext = gson
    }

    /**
     * Shows the system microphone permission dialog; the assistant reports that dialog's state
     * while it is open.
     */
    fun launchPermissionsRequest() {
        workController.assistant.setSystemDialogState(true)
        activityHolder.activityResultRegistry.register("voiceAssistantPermission", ActivityResultContracts.RequestPermission()) {
            workController.assistant.setSystemDialogState(false)
        }.launch(Manifest.permission.RECORD_AUDIO)
    }

    companion object {

        // Expands words from the remote dictionary found in the spoken text, keeping any number before them.
        fun normalizeText(text: String): String {
            val db = SmakerService.remoteConfig
            val dictionary = db.convert(db.dictionaryAssistantWords, JsonObject::class).entrySet().filter {
                it.value !is JsonNull
            }.associate { (key, value) ->
                Pair(key.lowercase(), value.asString.lowercase())
            }
            // With no words the pattern below would match the empty word everywhere.
            if (dictionary.isEmpty()) return text
            // Group 1 captures an optional leading number (an integer, or a comma or dot decimal
            // followed by a space) and group 4 captures the dictionary word. The lookarounds need
            // whitespace or a text edge on both sides, and one trailing period, comma, newline or
            // space is consumed. Example: with "g" mapped to "gram", "Add 200 g." becomes "add 200
            // gram ".
            val pattern = Pattern.compile("(?<!\\S)(\\d+ |\\d+|(\\d*([,.])?\\d* ))?(" + TextUtils.join("|", dictionary.keys) + ")[.,\\n ]?(?!\\S)")
            // Lowercasing the input lets the lowercased keys match whatever the input's case.
            val matcher = pattern.matcher(text.lowercase(Locale("pl", "PL")))
            val sb = StringBuffer()
            while (matcher.find()) {
                val group1 = matcher.group(1)
                val safeGroup = group1 ?: matcher.group(2) ?: ""
                matcher.appendReplacement(sb, safeGroup + " " + dictionary.getValue(matcher.group(4)) + " ")
            }
            matcher.appendTail(sb)
            return sb.toString()
        }
    }
}
