/*
 * Drives a voice cooking assistant. start checks speech output, speech recognition and volume,
 * then either speaks a recipe title or search prompt, or switches the recognizer into command or
 * free text listening. The recipe position lives in an immutable DataState held by dataStore and
 * changes only through updateState, which builds a new copy for each action; the navigation
 * helpers read it back to pick the sentence or ingredient to speak. Everything spoken goes through
 * say, which splits text for the engine and queues it. initialize and setAssistanceHandler must
 * run before the rest, because the lateinit fields they set are read by nearly every other method.
 */
package app.voice

import assistant.AssistantManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import assistant2.AssistantHighlightData
import assistant2.Destination
import assistant2.FragmentTarget
import assistant2.RecipeSection
import assistant2.VoiceEvent
import assistant2.VoiceState
import datastore.DataAction
import datastore.AddIngredientsAction
import datastore.AddStepsAction
import datastore.DataState
import datastore.ResetAction
import datastore.SetRecipeAction
import datastore.SetStepAction
import datastore.SetStepSentenceAction
import holders.StateHolder
import listeners.AssistantHost
import logging.AppLogger
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.R
import pl.obsalix.smaker.utils.showMessageSnackbar
import recipe.RecipeData
import voice.VoiceRecognitionListener
import voice.setNotificationVolume
import proxy.reportEvent
import textsplit.splitIntoChunks
import analytics.Analytics
import analytics.AnalyticsEvent
import tts.TtsController
import tts.UtteranceData
import utterances.SpeakIngredientUtterance
import utterances.SpeakRecipeEndUtterance
import utterances.SpeakSearchUtterance
import utterances.SpeakStepNotExistUtterance
import utterances.SpeakTextUtterance

/**
 * Voice assistant controller.
 * Uses [VoiceRecognitionListener] for recognition and [TtsController] for speech output.
 * Switches listening between command and free text mode and reports voice events to [Analytics].
 */
class VoiceAssistantController(val analytics: SpeechDetector) : SpeechReader {
    /**
     * Set only by setAssistanceHandler; its value is cast to AssistantManager, so reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var assistanceHandler: StateHolder
    val assistanceActionsHandler: AssistantManager get() = assistanceHandler.value as AssistantManager
    lateinit var activityContext: MainActivity
    private lateinit var voiceInput: VoiceRecognitionListener
    private lateinit var textToSpeech: TtsController
    /**
     * Holds the current DataState; always replaced by updateState, never mutated in place.
     */
    private lateinit var dataStore: StateHolder

    lateinit var onStateChange: (VoiceState) -> Unit

    /**
     * Notification stream volume captured in start; stopAssistant passes it on only when it is
     * non-null, that is, only after start got past all its checks.
     */
    private var savedVolume: Int? = null

    /**
     * Index of the last ingredient spoken by speakIngredient.
     */
    private var ingredientIndex = 0

    /**
     * Stays null until start reaches the mode switch, so getCurrentState reports SEARCH until
     * then. Speaking an ingredient or a step moves it to INGREDIENTS or STEP_SENTENCES.
     */
    @JvmField
    var currentState: AssistantState? = null

    /**
     * Reset to zero whenever the assistant stops.
     */
    private var sessionStartNanos = 0L

    fun sendTrafficEvent(
        voiceTrafficEvent: VoiceEvent,
        errorText: String? = null
    ) {
        // The window state decides the search or recipe variant of some events, so the handler
        // must already be set.
        val assistantManager = assistanceHandler.value as AssistantManager
        val analyticsEvent = when (voiceTrafficEvent) {
            VoiceEvent.COMMAND_HANDLE -> AnalyticsEvent.VOICE_ASSISTANT_COMMAND_HANDLE
            VoiceEvent.TEXT_HANDLE -> AnalyticsEvent.VOICE_ASSISTANT_TEXT_HANDLE
            VoiceEvent.RECIPE_END -> AnalyticsEvent.VOICE_ASSISTANT_RECIPE_END
            VoiceEvent.VOICE_STOP_COMMAND -> AnalyticsEvent.VOICE_ASSISTANT_STOP_COMMAND
            VoiceEvent.VOICE_STOP_OTHER -> AnalyticsEvent.VOICE_ASSISTANT_STOP_OTHER
            VoiceEvent.VOICE_STOP_STEP_NOT_EXIST -> AnalyticsEvent.VOICE_ASSISTANT_STOP_STEP_NOT_EXIST
            // Timeout, no-recognize and second-timeout errors split by window: HOME_ROOT_FRAGMENT
            // gives the search event, CONTENTS_SLIDER_FRAGMENT the recipe event. A window state
            // that is not a FragmentTarget throws ClassCastException.
            VoiceEvent.ERROR_TIMEOUT -> when (assistantManager.assistantWindowState as FragmentTarget) {
                FragmentTarget.HOME_ROOT_FRAGMENT -> AnalyticsEvent.VOICE_ASSISTANT_ERROR_TIMEOUT_SEARCH
                FragmentTarget.CONTENTS_SLIDER_FRAGMENT -> AnalyticsEvent.VOICE_ASSISTANT_ERROR_TIMEOUT_RECIPE
            }
            VoiceEvent.ERROR_NO_RECOGNIZE -> when (assistantManager.assistantWindowState as FragmentTarget) {
                FragmentTarget.HOME_ROOT_FRAGMENT -> AnalyticsEvent.VOICE_ASSISTANT_ERROR_NO_RECOGNIZE_SEARCH
                FragmentTarget.CONTENTS_SLIDER_FRAGMENT -> AnalyticsEvent.VOICE_ASSISTANT_ERROR_NO_RECOGNIZE_RECIPE
            }
            VoiceEvent.ERROR_SECOND_TIMEOUT -> when (assistantManager.assistantWindowState as FragmentTarget) {
                FragmentTarget.HOME_ROOT_FRAGMENT -> AnalyticsEvent.VOICE_ASSISTANT_SECOND_ERROR_TIMEOUT_SEARCH
                FragmentTarget.CONTENTS_SLIDER_FRAGMENT -> AnalyticsEvent.VOICE_ASSISTANT_SECOND_ERROR_TIMEOUT_RECIPE
            }
            // Unlike the other errors, this one maps to the recipe event whatever the window
            // state.
            VoiceEvent.ERROR_SECOND_NO_RECOGNIZE -> AnalyticsEvent.VOICE_ASSISTANT_SECOND_ERROR_NO_RECOGNIZE_RECIPE
        }
        Analytics.track(assistantManager.activityHolder as MainActivity, analyticsEvent, errorText)
    }

    override fun initialize(activity: MainActivity, onStateChange: (VoiceState) -> Unit) {
        activityContext = activity
        this.onStateChange = onStateChange
        // Starts from DataState.EMPTY, so getState works right after initialize even before a
        // recipe is set.
        dataStore = StateHolder(DataState.EMPTY)
        voiceInput = VoiceRecognitionListener(activity, AssistantHost(this, 1))
        textToSpeech = TtsController(activity, this)
        // Reports IDLE once the recognizer and speech engine are built.
        onStateChange(VoiceState.IDLE)
    }

    /**
     * stepIndex is 1-based: step 1 reads steps[0]. With no recipe the result is an empty list
     * rather than an error.
     */
    fun getStepSentences(stepIndex: Int) =
        getState().recipe?.let { it.steps[stepIndex - 1].sentences } ?: emptyList()

    override fun setAssistanceHandler(assistanceHandler: StateHolder) {
        this.assistanceHandler = assistanceHandler
    }

    override fun showPermissionsBottomDialog() {
        onStateChange(VoiceState.GRANTING_PERMISSIONS_BOTTOM_DIALOG)
    }

    fun getState() = dataStore.value as DataState

    override fun onVoiceText(spokenText: String) {
        AppLogger.writer.write("onTextFromVoiceAssistantChange")
        AppLogger.writer.write("readSearchResults")
        say(SpeakSearchUtterance(activityContext, spokenText))
    }

    /**
     * The checks run in a fixed order (speech data, recognition service, volume), and each failure
     * shows a snackbar and returns, so nothing is spoken or listened to.
     */
    override fun start(scope: Destination) {
        if (!textToSpeech.ready) {
            try {
                // The message is shown first; if no activity can handle the install intent, a
                // second message replaces it.
                showSnackbar(R.string.no_polish_language, null)
                val installIntent = Intent()
                installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                activityContext.startActivity(installIntent)
            } catch (e: ActivityNotFoundException) {
                showSnackbar(R.string.no_google_play_services, null)
            }
            return
        }
        if (!SpeechRecognizer.isRecognitionAvailable(activityContext)) {
            showSnackbar(R.string.no_from_voice_service_detected, null)
            AppLogger.writer.warn("Cant run assistant because isRecognitionAvailable return false!")
            return
        }
        val audioManager = activityContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Music volume as a truncated percentage: current 1 of max 15 gives 6 and passes, while 0
        // gives 0 and is rejected below 5.
        val percent = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100).toInt()
        if (percent < 5) {
            showSnackbar(R.string.tts_volume_up, null)
            return
        }
        savedVolume = (activityContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        voiceInput.notificationId = savedVolume!!
        AppLogger.writer.write("start assistant - %s", scope)
        val newState = when (scope) {
            Destination.START_RECIPE -> AssistantState.RECIPE_START
            Destination.INGREDIENTS -> AssistantState.INGREDIENTS
            Destination.STEPS -> AssistantState.STEP_SENTENCES
            Destination.SEARCH -> AssistantState.SEARCH
        }
        currentState = newState
        // START_RECIPE and SEARCH only speak and return here; listening in their state begins when
        // the speech ends (TtsController.onUtteranceFinished).
        if (scope == Destination.START_RECIPE) {
            // With no recipe set, START_RECIPE speaks nothing.
            getState().recipe?.let {
                say(SpeakTextUtterance(activityContext, it.title))
                analytics.publishHighlight(AssistantHighlightData(RecipeSection.TITLE))
            }
            return
        } else if (scope == Destination.SEARCH) {
            say(SpeakTextUtterance(activityContext))
            return
        }
        onContextChange(newState)
    }

    override fun getCurrentState(): AssistantState = currentState ?: AssistantState.SEARCH

    /**
     * Steps back one step and lands on its last sentence. From step 3, with step 2 holding 4
     * sentences, stepIndex becomes 2, sentenceIndex becomes 4, and sentences[3] is spoken.
     */
    fun goToLastSentenceOfPreviousStep() {
        AppLogger.writer.write("goToLastSentenceInPreviousStep")
        getState().recipe ?: return
        if (getState().stepIndex <= 1) {
            sendTrafficEvent(VoiceEvent.VOICE_STOP_STEP_NOT_EXIST)
            say(SpeakStepNotExistUtterance.instance)
            return
        }
        val currentStep = getState().stepIndex - 1
        updateState(SetStepAction(currentStep))
        currentState = AssistantState.STEP_SENTENCES
        // Read again after the update, so the sentences belong to the new step.
        val sentences = getStepSentences(getState().stepIndex)
        val sentencesSize = sentences.size
        updateState(SetStepSentenceAction(sentencesSize))
        val step = sentences[getState().sentenceIndex - 1]
        say(SpeakTextUtterance(activityContext, step))
        analytics.publishHighlight(AssistantHighlightData(RecipeSection.STEPS, null, getState().sentenceIndex, getState().stepIndex))
    }

    override fun setSystemDialogState(open: Boolean) {
        onStateChange(if (open) VoiceState.GRANTING_PERMISSIONS_SYSTEM_DIALOG else VoiceState.IDLE)
    }

    /**
     * A step number past the end is not applied; isNext decides the message. With 5 steps, step 6
     * and isNext true reports the recipe end, while false or null reports a missing step.
     */
    fun goToStep(stepNumber: Int, isNext: Boolean?) {
        AppLogger.writer.write("goToStep: $stepNumber")
        val recipe = getState().recipe ?: return
        if (stepNumber > recipe.steps.size) {
            if (isNext == true) {
                sendTrafficEvent(VoiceEvent.RECIPE_END)
                say(SpeakRecipeEndUtterance.instance)
            } else {
                sendTrafficEvent(VoiceEvent.VOICE_STOP_STEP_NOT_EXIST)
                say(SpeakStepNotExistUtterance.instance)
            }
            return
        }
        updateState(SetStepAction(stepNumber))
        currentState = AssistantState.STEP_SENTENCES
        // Every jump starts at the first sentence of the target step, and that sentence is the one
        // spoken.
        updateState(SetStepSentenceAction(1))
        val step = getStepSentences(getState().stepIndex)[0]
        say(SpeakTextUtterance(activityContext, getState().stepIndex, step))
        analytics.publishHighlight(AssistantHighlightData(RecipeSection.STEPS, null, getState().sentenceIndex, getState().stepIndex))
    }

    override fun setRecipe(recipe: RecipeData) {
        updateState(SetRecipeAction(recipe))
    }

    /**
     * cause true destroys the recognizer and clears it, so a later start needs a new one; false
     * only cancels and stops listening, keeping the instance.
     */
    fun stopAssistant(cause: Boolean) {
        val speechState = VoiceState.IDLE
        AppLogger.writer.write("stopAssistant $speechState, $cause")
        sessionStartNanos = 0L
        // Keeps the recipe and position, so a restart can resume where it stopped.
        updateState(ResetAction.reset)
        savedVolume?.let { setNotificationVolume(activityContext, it) }
        onStateChange(speechState)

        voiceInput.recognizer?.run {
            if (cause) {
                destroy()
                voiceInput.recognizer = null
            } else {
                cancel()
                stopListening()
            }
        }

        voiceInput.dismissNotification()
        // Stopping the engine also drops queued chunks and the trailing silence added by say.
        textToSpeech.engine?.stop()
    }

    /**
     * A null state does nothing and sends no LISTENING callback.
     */
    fun onContextChange(newState: AssistantState?) {
        AppLogger.writer.write("onStateContextChange: %s", newState)
        newState?.let {
            // Command states restrict recognition to the state's command set and save it as the
            // preferred mode; text states pass an empty set, which means free text.
            if (it.isCommandState()) {
                val commands = it.commands
                AppLogger.writer.write("startListeningForCommand: %s", commands)
                // The start time is recorded before listening begins, and any notification is
                // cleared first in both branches.
                voiceInput.startNanos = System.nanoTime()
                voiceInput.commands = commands
                voiceInput.dismissNotification()
                voiceInput.startListening()
                (assistanceHandler.value as AssistantManager).savePreferredMode(it)
                AppLogger.writer.write("onStateContextChange COMMAND $it")
            } else {
                AppLogger.writer.write("onStateContextChange TEXT")
                AppLogger.writer.write("startListeningForText")
                voiceInput.startNanos = System.nanoTime()
                voiceInput.commands = emptySet()
                voiceInput.dismissNotification()
                voiceInput.startListening()
            }
            onStateChange(VoiceState.LISTENING)
        }
    }

    /**
     * The wording depends on position. With three ingredients, index 0 uses the first form, 1 the
     * middle form and 2 the last form; a single ingredient uses the plain form.
     */
    fun speakIngredient(index: Int) {
        val recipe = getState().recipe ?: return
        val ingredients = recipe.ingredients
        if (index == 0) {
            // Only true when the list holds exactly one ingredient.
            if (index == ingredients.lastIndex) {
                val ingredientString = ingredients[0]
                say(SpeakIngredientUtterance(activityContext, R.string.ingredients_speech, ingredientString))
            } else {
                val ingredientString = ingredients[index]
                say(SpeakIngredientUtterance(activityContext, R.string.ingredients_speech_first, ingredientString))
            }
        } else if (index == ingredients.lastIndex) {
            val ingredientString = ingredients[index]
            say(SpeakIngredientUtterance(activityContext, R.string.ingredients_speech_last, ingredientString))
        } else {
            val ingredientString = ingredients[index]
            say(SpeakIngredientUtterance(activityContext, R.string.ingredients_speech_middle, ingredientString))
        }
        ingredientIndex = index
        currentState = AssistantState.INGREDIENTS
        analytics.publishHighlight(AssistantHighlightData(RecipeSection.INGREDIENTS, index))
    }

    fun say(utterance: Utterance) {
        AppLogger.writer.write("say " + utterance.getText())
        val hashCode = utterance.hashCode()
        // Utterances without literal text fall back to their string resource.
        val text = utterance.getText() ?: textToSpeech.activity.getString(utterance.textRes())
        // The engine rejects input longer than its maximum, so the text is spoken in chunks
        val chunks = splitIntoChunks(text, TextToSpeech.getMaxSpeechInputLength(), emptyList())
        reportEvent("TTS say", mapOf("chunks number" to chunks.size.toString()))
        chunks.forEachIndexed { index, chunk ->
            val utteranceId = (hashCode + index).toString()
            // Each chunk is registered under the same id passed to speak, flagged as first and/or
            // last; a single chunk is both.
            textToSpeech.utterances[utteranceId] = UtteranceData(utterance, index == 0, index == chunks.lastIndex)
            // QUEUE_ADD appends behind anything already speaking instead of interrupting it.
            textToSpeech.engine?.speak(chunk, TextToSpeech.QUEUE_ADD, Bundle(), utteranceId)
        }
        // Appends 750 ms of silence after the last chunk.
        textToSpeech.engine?.playSilentUtterance(750L, TextToSpeech.QUEUE_ADD, null)
    }

    fun showSnackbar(messageId: Int, arg: String?) {
        // arg fills the message's format argument; all callers here pass null.
        val message = activityContext.getString(messageId, arg)
        // Uses the activity held by the assistant manager, not activityContext, to find the
        // snackbar container.
        val activity = (assistanceHandler.value as AssistantManager).activityHolder as MainActivity
        val container = activity.findViewById<View>(R.id.snackbarContainer)!!
        showMessageSnackbar(activity, message, container)
    }

    /**
     * Every state change goes through here: each action produces a copy of the current DataState,
     * and the add actions append to the existing lists rather than replacing them.
     */
    fun updateState(reducer: DataAction) {
        val valueAttached = dataStore.value as DataState
        val newValue: DataState = when (reducer) {
            is SetRecipeAction -> {
                valueAttached.copy(recipe = reducer.recipe)
            }
            is AddIngredientsAction -> {
                valueAttached.copy(ingredients = valueAttached.ingredients + reducer.ingredient)
            }
            is AddStepsAction -> {
                valueAttached.copy(steps = valueAttached.steps + reducer.step)
            }
            is SetStepAction -> {
                AppLogger.writer.write("changed step value -> " + reducer.stepIndex)
                valueAttached.copy(stepIndex = reducer.stepIndex)
            }
            is SetStepSentenceAction -> {
                AppLogger.writer.write("changed stepSentence value -> " + reducer.sentenceIndex)
                valueAttached.copy(sentenceIndex = reducer.sentenceIndex)
            }
            else -> {
                when (reducer) {
                    ResetAction.reset -> {
                        // Keeps the recipe and the current position, everything else starts over
                        DataState.EMPTY.copy(
                            recipe = valueAttached.recipe,
                            stepIndex = valueAttached.stepIndex,
                            sentenceIndex = valueAttached.sentenceIndex
                        )
                    }
                    // Unlike reset, this drops the recipe and position as well.
                    ResetAction.none -> {
                        DataState.EMPTY
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // The whole new value replaces the old one in a single assignment.
        dataStore.value = newValue
        AppLogger.writer.write("after sync: %s", reducer)
    }

    /**
     * Always takes the destroying path, so the recognizer is released, not just paused.
     */
    override fun stop() {
        stopAssistant(true)
    }
}
