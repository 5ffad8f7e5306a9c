/*
 * Listens to Android speech recognition for Polish speech and turns each recognized phrase into
 * either a recipe-assistant command or free text. startListening creates one SpeechRecognizer
 * bound to this listener, and the recognizer then calls back onReadyForSpeech, onResults or
 * onError. The commands set decides the path. When it is non-empty, onResults matches a command by
 * keyword, plus a digit or Polish ordinal for numbered commands, then moves through steps,
 * sentences or ingredients via VoiceAssistantController and clears the set. When it is empty, the
 * raw text is logged, reported and handed on, while onError retries, restarts listening or stops
 * the assistant.
 */
package voice

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.voice.AssistantState
import assistant.VoiceCommand
import assistant.NumberCommand
import app.voice.VoiceAssistantController
import assistant2.AssistantHighlightData
import assistant2.RecipeSection
import assistant2.VoiceEvent
import logging.AppLogger
import pl.obsalix.smaker.MainActivity
import proxy.reportEvent
import pl.obsalix.smaker.R.string as SnackbarMessage
import speech.SpeakNoRecognizeUtterance
import utterances.SpeakRecipeEndUtterance
import utterances.SpeakTextUtterance
import datastore.AddStepsAction
import datastore.SetStepSentenceAction
import listeners.AssistantHost
import java.util.Locale

/**
 * Both constructor values are public properties. assistant.controller is cast to
 * VoiceAssistantController on every error and every result, so the host must carry that controller
 * type or these callbacks throw ClassCastException.
 */
class VoiceRecognitionListener(
    val activity: MainActivity,
    val assistant: AssistantHost
) : RecognitionListener {
    /**
     * startNanos and readyNanos hold System.nanoTime stamps that only onError reads to measure
     * elapsed seconds. readyNanos is refreshed in onReadyForSpeech, while startNanos is only read
     * within this class.
     */
    var startNanos = 0L
    var readyNanos = 0L
    /**
     * One intent is reused for every listening session: free-form Polish recognition with partial
     * results off, so recognized text arrives only through onResults.
     */
    val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pl-PL")
        putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false)
    }
    /**
     * Created on the first startListening call and kept for all later sessions.
     */
    var recognizer: SpeechRecognizer? = null
    var notificationId: Int? = null
    /**
     * The commands accepted for the next result. A non-empty set switches onResults into command
     * matching, and onResults empties it after the first candidate it handles.
     */
    var commands = emptySet<VoiceCommand>()

    /**
     * Does nothing while notificationId is null; onResults calls it before handling each
     * candidate.
     */
    fun dismissNotification() {
        if (notificationId != null) {
            setNotificationVolume(activity, notificationId!!)
        }
    }

    /**
     * Repeated calls reuse the same recognizer, so this listener is registered only once; each
     * call then starts a new session with recognizerIntent.
     */
    fun startListening() {
        AppLogger.writer.log("startListening")
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(activity)
            recognizer!!.setRecognitionListener(this)
        }
        recognizer?.startListening(recognizerIntent)
    }

    override fun onBeginningOfSpeech() {
        AppLogger.writer.log("onBeginningOfSpeech")
    }

    override fun onBufferReceived(bytes: ByteArray?) = Unit
    override fun onEndOfSpeech() {
        AppLogger.writer.log("onEndOfSpeech")
    }

    override fun onError(error: Int) {
        val controller = assistant.controller as VoiceAssistantController
        AppLogger.writer.log("onError: %d", error)
        val now = System.nanoTime()
        // Durations are truncated to whole seconds. Example: if startNanos was 2.7 s ago and
        // readyNanos 1.4 s ago, timeTotal is 2 and timeSinceReady is 1, so a no-match qualifies
        // for the silent retry below.
        val timeTotal = ((now - this.startNanos) / 1e9).toInt()
        val timeSinceReady = ((now - this.readyNanos) / 1e9).toInt()
        // A no-match right after the recognizer became ready is retried silently
        if (error == SpeechRecognizer.ERROR_NO_MATCH && timeSinceReady <= 1 && timeTotal <= 3) {
            // Both limits are inclusive. Returning here skips the when block, so its NO_MATCH
            // branch only sees no-matches outside this window.
            reportEvent(
                "From voice timeout",
                mapOf("no match after" to timeSinceReady.toString())
            )
            setNotificationVolume(activity, 0)
            startListening()
            return
        }
        // A network failure shows a no-internet snackbar and stops with false. Client errors, code
        // 9 and any unlisted code report the code and stop with true. A speech timeout or a late
        // no-match only asks the host to restart listening.
        when (error) {
            SpeechRecognizer.ERROR_NETWORK -> {
                controller.showSnackbar(SnackbarMessage.from_voice_no_internet, null)
                controller.sendTrafficEvent(VoiceEvent.VOICE_STOP_OTHER)
                controller.stopAssistant(false)
            }
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                assistant.restartListening()
            }
            SpeechRecognizer.ERROR_NO_MATCH -> {
                reportEvent(
                    "From voice timeout",
                    mapOf("time passed from start listening" to timeTotal.toString())
                )
                assistant.restartListening()
            }
            SpeechRecognizer.ERROR_CLIENT -> {
                reportEvent(
                    "From voice error",
                    mapOf("from voice error" to error.toString())
                )
                controller.stopAssistant(true)
            }
            9 -> {
                controller.showSnackbar(SnackbarMessage.from_voice_no_google_to_microphone_permission, null)
                reportEvent(
                    "From voice error",
                    mapOf("from voice error" to error.toString())
                )
                controller.stopAssistant(true)
            }
            else -> {
                // For unlisted codes the numeric code itself is passed as the snackbar argument.
                controller.showSnackbar(SnackbarMessage.from_voice_other_error, error.toString())
                controller.sendTrafficEvent(VoiceEvent.VOICE_STOP_OTHER)
                reportEvent(
                    "From voice error",
                    mapOf("from voice error" to error.toString())
                )
                controller.stopAssistant(true)
            }
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        AppLogger.writer.log("onEvent: %d", eventType)
    }

    /**
     * Only logs, since recognizerIntent turns partial results off.
     */
    override fun onPartialResults(partialResults: Bundle?) {
        AppLogger.writer.message("onPartialResults")
    }

    override fun onReadyForSpeech(params: Bundle?) {
        AppLogger.writer.log("onReadyForSpeech: %s", params)
        this.readyNanos = System.nanoTime()
    }

    /**
     * A null bundle or a missing or empty result list does nothing. Otherwise only the first,
     * most likely candidate string is handled, as one utterance.
     */
    override fun onResults(bundle: Bundle?) {
        AppLogger.writer.log("onResults $bundle")
        bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.let { str ->
            AppLogger.writer.log("onResults -> $bundle")
            val controller = assistant.controller as VoiceAssistantController
            dismissNotification()
            if (commands.isNotEmpty()) {
                // Keywords are found with plain substring checks on this lowercased text, so a
                // keyword anywhere in the phrase counts, even inside a longer word.
                val lowerCaseString = str.lowercase(Locale("pl", "PL"))
                // Commands matched by keyword alone come first, then commands that also need a number
                var found: VoiceCommand? = commands.filter { !it.requiresNumber() }.firstOrNull { command ->
                    command.keywords().firstOrNull { lowerCaseString.contains(it) } != null
                }
                if (found == null) {
                    // A numbered command matches only when one of its keywords is present and a
                    // number can be read. The first keyword that yields a number stores it via
                    // setParams and ends the search. A keyword with no readable number returns
                    // false, so the next keyword or command is tried.
                    found = commands.filter { it.requiresNumber() }
                            .firstOrNull { command ->
                                command.keywords().any { keyword ->
                                    if (!lowerCaseString.contains(keyword)) return@any false
                                    AppLogger.writer.log("getIndex: $lowerCaseString")
                                    val timeFound = System.currentTimeMillis()
                                    // All digits in the phrase are joined regardless of spacing:
                                    // "krok 1 z 12" gives "112".
                                    val digits = lowerCaseString.filter { it.isDigit() }
                                    val number = if (digits.isNotEmpty()) {
                                        // toInt throws NumberFormatException when the joined
                                        // digits exceed the Int range.
                                        val parsed = digits.toInt()
                                        when {
                                            // Three or more joined digits are reduced. "krok 1 z
                                            // 12" strips to "112" and collapses to 1. "krok 100."
                                            // strips to "100.", collapses to "1.", fails the
                                            // all-digit check and keeps 100.
                                            parsed >= 100 -> {
                                                // Collapse everything from the first to the last digit into the first digit
                                                val trimmed = lowerCaseString
                                                        .filter { char -> !char.isLetter() && !char.isWhitespace() }
                                                        .replace("""(\d).*\d""".toRegex(), "$1")
                                                if (trimmed.all { c -> c.isDigit() }) {
                                                    trimmed.toInt()
                                                } else {
                                                    parsed
                                                }
                                            }
                                            // Values from 1 to 99 are taken as they are. 0 yields
                                            // null, so "krok 0" does not satisfy this keyword.
                                            parsed >= 1 -> parsed
                                            else -> null
                                        }.also {
                                            AppLogger.writer.log("found pre $it, took time: ${System.currentTimeMillis() - timeFound}")
                                        }
                                    } else {
                                        // With no digits at all, the code falls back to a spoken
                                        // Polish ordinal; "krok drugi" gives 2.
                                        ordinalOf(lowerCaseString).also {
                                            AppLogger.writer.log("found $it, took time: ${System.currentTimeMillis() - timeFound}")
                                        }
                                    }
                                    if (number != null) {
                                        // The stored number is what the STEP branch later reads
                                        // through params().stepNumber.
                                        command.setParams(NumberCommand(number))
                                    }
                                    number != null
                                }
                            }
                }
                AppLogger.writer.log("results ready (%s), recognized command: %s", str, found)
                // Cleared before dispatch whether or not a command matched, so the next result is
                // treated as free text unless commands is reassigned.
                commands = emptySet()
                if (found != null) {
                    // This when is used as a value over the enum, so it must stay exhaustive; a
                    // new VoiceCommand constant needs a traffic name here.
                    val trafficName = when (found) {
                        VoiceCommand.GO_NEXT -> "dalej"
                        VoiceCommand.INGREDIENTS -> "skladniki"
                        VoiceCommand.INGREDIENTS_REPEAT -> "powtorz_skladniki"
                        VoiceCommand.STEP -> "etap"
                        VoiceCommand.STEPS_REPEAT -> "powtorz_etap"
                        VoiceCommand.CANCEL -> "anuluj"
                        VoiceCommand.GO_BACK -> "cofnij"
                        VoiceCommand.SENTENCES_REPEAT -> "powtorz_zdanie"
                        VoiceCommand.NEXT_STEP -> "nastepny_krok"
                        VoiceCommand.BACK_STEP -> "poprzedni_krok"
                    }
                    controller.sendTrafficEvent(VoiceEvent.COMMAND_HANDLE, trafficName)
                    val c = controller.analytics
                    AppLogger.writer.log("handle command: $found")
                    when (found) {
                        VoiceCommand.GO_NEXT -> {
                            // Branches on the ordinal of currentState; a null state falls into
                            // else and stops the assistant.
                            when (controller.currentState?.ordinal) {
                                1, 2, 3 -> {
                                    controller.getState().recipe?.let { recipe ->
                                        val nextSentenceNumber = controller.getState().sentenceNumber + 1
                                        val sentences = controller.getStepSentences(controller.getState().stepNumber)
                                        if (nextSentenceNumber > sentences.size) {
                                            val nextStepNumber = controller.getState().stepNumber + 1
                                            if (nextStepNumber > recipe.steps.size) {
                                                controller.sendTrafficEvent(VoiceEvent.RECIPE_END)
                                                controller.say(SpeakRecipeEndUtterance)
                                            } else {
                                                controller.goToStep(nextStepNumber, false)
                                            }
                                        } else {
                                            // The state is updated before the sentence is read
                                            // because the index below uses
                                            // getState().sentenceNumber; with a new number of 2 it
                                            // reads sentences[1], the second sentence.
                                            controller.updateState(SetStepSentenceAction(nextSentenceNumber))
                                            val context = controller.activityContext
                                            val sentence = sentences[controller.getState().sentenceNumber - 1]
                                            controller.say(SpeakTextUtterance(context, sentence));
                                            c.publishHighlight(AssistantHighlightData(RecipeSection.STEPS, null, controller.getState().sentenceNumber, controller.getState().stepNumber))
                                        }
                                    }
                                }
                                4 -> {
                                    controller.speakIngredient(0)
                                }
                                5 -> {
                                    AppLogger.writer.log("goToFirstStep")
                                    controller.goToStep(1, false)
                                }
                                else -> {
                                    controller.stopAssistant(false)
                                }
                            }
                        }
                        VoiceCommand.STEP -> {
                            // Uses the number that setParams stored during matching.
                            controller.goToStep(found.params().stepNumber, false)
                        }
                        VoiceCommand.STEPS_REPEAT -> {
                            AppLogger.writer.log("repeatCurrentStep")
                            controller.goToStep(controller.getState().stepNumber, false)
                        }
                        VoiceCommand.CANCEL -> {
                            controller.sendTrafficEvent(VoiceEvent.VOICE_STOP_COMMAND)
                            // Stops with false, then saves RECIPE_START as the preferred mode; the
                            // order is kept as written.
                            controller.stopAssistant(false)
                            controller.assistanceActionsHandler.savePreferredMode(AssistantState.RECIPE_START)
                        }
                        VoiceCommand.GO_BACK -> {
                            // Branches on the ordinal of currentState. In the deepest case, the
                            // first sentence of step 1 leads back to the ingredients, the first
                            // sentence of a later step jumps to the last sentence of the previous
                            // step, and any other sentence steps back by one.
                            when (controller.currentState?.ordinal) {
                                1 -> {
                                    controller.speakIngredient(0)
                                }
                                2 -> {
                                    controller.goToLastSentenceOfPreviousStep()
                                }
                                3 -> {
                                    if (controller.getState().sentenceNumber == 1) {
                                        if (controller.getState().stepNumber == 1) {
                                            controller.speakIngredient(0)
                                        } else {
                                            controller.goToLastSentenceOfPreviousStep()
                                        }
                                    } else {
                                        AppLogger.writer.log("goToPreviousStepSentence")
                                        controller.getState().recipe?.let {
                                            val previousSentenceNumber = controller.getState().sentenceNumber - 1
                                            // As with moving forward, the state changes first so
                                            // the index reads the new number: going from sentence
                                            // 3 to 2 reads index 1.
                                            controller.updateState(SetStepSentenceAction(previousSentenceNumber))
                                            val context = controller.activityContext
                                            val sentence = controller.getStepSentences(controller.getState().stepNumber)[controller.getState().sentenceNumber - 1]
                                            controller.say(SpeakTextUtterance(context, sentence));
                                            c.publishHighlight(AssistantHighlightData(RecipeSection.STEPS, null, controller.getState().sentenceNumber, controller.getState().stepNumber))
                                        }
                                    }
                                }
                                else -> {
                                    controller.stopAssistant(false)
                                }
                            }
                        }
                        VoiceCommand.SENTENCES_REPEAT -> {
                            AppLogger.writer.log("repeatCurrentStepSentence")
                            controller.getState().recipe?.let {
                                val newSentenceNumber = controller.getState().sentenceNumber
                                // Sets the same sentence number again and speaks it again, so the
                                // highlight and the spoken text stay on the current sentence.
                                controller.updateState(SetStepSentenceAction(newSentenceNumber))
                                val context = controller.activityContext
                                val sentence = controller.getStepSentences(controller.getState().stepNumber)[controller.getState().sentenceNumber - 1]
                                controller.say(SpeakTextUtterance(context, sentence))
                                c.publishHighlight(AssistantHighlightData(RecipeSection.STEPS, null, controller.getState().sentenceNumber, controller.getState().stepNumber))
                            }
                        }
                        VoiceCommand.INGREDIENTS -> {
                            controller.speakIngredient(0)
                        }
                        VoiceCommand.NEXT_STEP -> {
                            // Passes true as the second goToStep argument, unlike the other step
                            // jumps. No bound is checked here, so goToStep receives stepNumber + 1
                            // as it is.
                            controller.goToStep(controller.getState().stepNumber + 1, true)
                        }
                        VoiceCommand.BACK_STEP -> {
                            // Step 1 has no previous step, so the ingredients are spoken instead.
                            if (controller.getState().stepNumber == 1) {
                                controller.speakIngredient(0)
                            } else {
                                AppLogger.writer.log("goToPreviousStep")
                                controller.goToStep(controller.getState().stepNumber - 1, false)
                            }
                        }
                        VoiceCommand.INGREDIENTS_REPEAT -> {
                            controller.speakIngredient(0)
                        }
                    }
                } else {
                    // No command matched. The first miss in a state speaks that state's prompt and
                    // records the state in visitedStates via AddStepsAction. A second miss in the
                    // same state speaks the no-recognize utterance and shows the recognized text.
                    // With a null currentState nothing happens.
                    controller.currentState?.let { nextState ->
                        if (controller.getState().visitedStates.contains(nextState)) {
                            controller.sendTrafficEvent(VoiceEvent.ERROR_SECOND_NO_RECOGNIZE, controller.currentState?.trafficName())
                            controller.say(SpeakNoRecognizeUtterance)
                            controller.showSnackbar(SnackbarMessage.from_voice_recognized_text, lowerCaseString)
                        } else {
                            controller.sendTrafficEvent(VoiceEvent.ERROR_NO_RECOGNIZE, controller.currentState?.trafficName())
                            controller.say(nextState.toSpeech())
                            controller.updateState(AddStepsAction(nextState))
                        }
                    }
                }
            } else {
                AppLogger.writer.log("results ready (text) %s", str)
                // Only the first 60 characters go into the traffic event; the full text is used
                // after this.
                controller.sendTrafficEvent(VoiceEvent.TEXT_HANDLE, str.take(60))
                AppLogger.writer.log("handle text: ${str} (state: ${controller.currentState})")
                val c = controller.analytics
                AppLogger.writer.log("textFromVoiceAssistant value: ${c.lastText} -> $str")
                for (assistantStringHandler in c.textHandlers) {
                    assistantStringHandler(str)
                }
                c.lastText = str
            }
        }
    }

    // Maps spoken Polish ordinal words to numbers
    private fun ordinalOf(str: String): Int? =
        when {
            // Branch order matters because matching is by substring. The teen words contain
            // "nast", and the compound twenties contain the single-digit words, so both branches
            // run before the 1–10 list. A phrase containing "nast" but no teen word returns null
            // without trying 1–10.
            str.contains("nast") -> listOf(
                listOf("jedenasty", "jedenasta", "jedenaste") to 11,
                listOf("dwunasty", "dwunasta", "dwunaste") to 12,
                listOf("trzynasty", "trzynasta", "trzynaste") to 13,
                listOf("czternasty", "czternasta", "czternaste") to 14,
                listOf("piętnasty", "piętnasta", "piętnaste") to 15,
                listOf("szesnasty", "szesnasta", "szesnaste") to 16,
                listOf("siedemnasty", "siedemnasta", "siedemnaste") to 17,
                listOf("osiemnasty", "osiemnasta", "osiemnaste") to 18,
                listOf("dziewiętnasty", "dziewiętnasta", "dziewiętnaste") to 19,
            ).firstOnContainsOrNull(str)
            // The bare twenty forms come last so compounds win: "dwudziesty trzeci" gives 23, not
            // 20.
            str.contains("dwudziest") -> listOf(
                listOf("dwudziesty pierwszy", "dwudziesta pierwsza") to 21,
                listOf("dwudziesty drugi", "dwudziesta druga") to 22,
                listOf("dwudziesty trzeci", "dwudziesta trzecia") to 23,
                listOf("dwudziesty czwarty", "dwudziesta czwarta") to 24,
                listOf("dwudziesty piąty") to 25,
                listOf("dwudziesty szósty") to 26,
                listOf("dwudziesty siódmy") to 27,
                listOf("dwudziesty ósmy") to 28,
                listOf("dwudziesty dziewiąty") to 29,
                listOf("dwudziesty", "dwudziesta", "dwudzieste") to 20,
            ).firstOnContainsOrNull(str)
            // Any phrase containing "trzydziesty" gives 30 without further checks.
            str.contains("trzydziesty") -> 30
            else -> listOf(
                listOf("pierwszy", "pierwsza", "pierwsze") to 1,
                listOf("drugi", "druga", "drugie") to 2,
                listOf("trzeci", "trzecia", "trzecie") to 3,
                listOf("czwarty", "czwarta", "czwarte") to 4,
                listOf("piąty", "piąta", "piąte") to 5,
                listOf("szósty", "szósta", "szóste") to 6,
                listOf("siódmy", "siódma", "siódme") to 7,
                listOf("ósmy", "ósma", "ósme") to 8,
                listOf("dziewiąty", "dziewiąta", "dziewiąte") to 9,
                listOf("dziesiąty", "dziesiąta", "dziesiąte") to 10,
            ).firstOnContainsOrNull(str)
        }

    /**
     * Returns the number of the first pair, in list order, whose word list has any word contained
     * in str, and null when none does.
     */
    private fun Iterable<Pair<List<String>, Int>>.firstOnContainsOrNull(str: String): Int? =
            firstOrNull { (words) -> words.any {
                str.contains(it)
            } }?.second

    override fun onRmsChanged(rmsdB: Float) = Unit
}
