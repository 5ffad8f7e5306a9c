/*
 * Cooking mode and voice assistant: in the reader on 'Sałatka z pomidorów i ogórków' the
 * user turns on cooking mode (confirm sheet, screen kept on) and taps the voice icon: the title is read
 * aloud, "dalej" (fed as the recogniser's result) reads the ingredients, a second "dalej" hands the
 * step's text to text-to-speech, and an unknown command is answered with the state's prompt.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import pl.obsalix.rodo.ConsentCategory;
import pl.obsalix.rodo.RodoPreferences;

/**
 * Runs under Robolectric with native graphics, so views are measured and laid out and the
 * visibility checks through AppHost can see real layouts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CookingModeTest {

    /**
     * Runs once before the test, so AppHost's server is already up when MainActivity launches and
     * loads its home feed from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void cookingModeVoiceMovesThroughSteps() throws Exception {
        // a device that speaks Polish, has a recogniser and sound on; microphone and voice consent given
        Application app = RuntimeEnvironment.getApplication();
        // Marks Polish (pl-PL) as available in the text-to-speech shadow, so the engine's language
        // check for the assistant's locale can succeed.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("pl", "PL"));
        // A made-up package and class name are enough, because only the registered service entry
        // is needed, never a real implementation.
        ComponentName recogniser = new ComponentName("com.example.speech", "com.example.speech.Recogniser");
        // The service is added to the package manager and then given the RecognitionService
        // interface filter, so a query for speech recognition services, as
        // SpeechRecognizer.isRecognitionAvailable makes, finds one.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recogniser);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recogniser, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        // RECORD_AUDIO is a runtime permission, so it is granted on the shadow application before
        // launch rather than through a prompt.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        // Stores the voice-assistant consent under its category's preference name, written with
        // the synchronous commit() before the activity starts.
        RodoPreferences.getInstance(app).preferences.edit().putBoolean(ConsentCategory.VOICE_ASSISTANT.getPrefName(), true).commit();

        // The activity must be launched before the engine is fetched, because
        // getLastTextToSpeechInstance returns the newest engine created, and the app creates it
        // during launch.
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance(); // the assistant's engine
        // The init listener is called by hand with SUCCESS so the assistant's engine counts as
        // ready before anything is spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // 20 seconds leaves time for the first feed request to the local server.
        assertTrue("home feed shows the recipe", AppHost.idleUntil(() -> AppHost.shows(root, "Sałatka z pomidorów i ogórków"), 20000));
        AppHost.clickable(AppHost.find(root, "Sałatka z pomidorów i ogórków")).performClick();
        // The reader is open once R.id.slider exists, and ReaderSectionsTest.pageShows checks that
        // its page shows both the description and the step text.
        assertTrue("reader shows the step", AppHost.idleUntil(() -> activity.findViewById(R.id.slider) != null, 20000)
                && ReaderSectionsTest.pageShows(root, "Lekka sałatka do obiadu.", "Pokrój warzywa, polej oliwą i dopraw."));
        // The toolbar is looked up under the slider's parent rather than the whole activity, so
        // R.id.toolbar resolves to the reader's toolbar and not to another view with the same id.
        View toolbar = ((View) activity.findViewById(R.id.slider).getParent()).findViewById(R.id.toolbar);

        toolbar.findViewById(R.id.cookingModeIcon).performClick();
        // Polls until the sheet fragment exists and its view is inflated; until then sheetButton
        // returns null.
        assertTrue("cooking mode asks to confirm", AppHost.idleUntil(() -> sheetButton(activity) != null, 10000));
        sheetButton(activity).performClick();
        // Masks the window flags, so the check passes while FLAG_KEEP_SCREEN_ON is set, whatever
        // other flags are set too.
        assertTrue("cooking mode keeps the screen on", AppHost.idleUntil(() ->
                (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0, 10000));

        toolbar.findViewById(R.id.voiceAssistanceIcon).performClick();
        // Joins every utterance so far into one string, so the title matches even when more speech
        // follows it; a recogniser existing means listening has started.
        assertTrue("the title is read aloud, then the assistant listens", AppHost.idleUntil(() ->
                shadowOf(tts).getSpokenTextList().toString().contains("Sałatka z pomidorów i ogórków")
                        && ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null, 10000));
        say("dalej");
        // The expected text carries the newline the app puts between "Potrzebujesz:" and the first
        // ingredient.
        assertTrue("\"dalej\" reads the ingredients", AppHost.idleUntil(() ->
                shadowOf(tts).getSpokenTextList().toString().contains("Potrzebujesz: \n3 pomidory"), 10000));
        say("dalej");
        assertTrue("the next \"dalej\" reads the step", AppHost.idleUntil(() ->
                shadowOf(tts).getSpokenTextList().toString().contains("Pokrój warzywa"), 10000));
        say("banany");
        // The prompt comes from the app's string resources, so the check follows whatever text
        // that resource holds.
        String prompt = activity.getString(R.string.status_panel_listening_step_sentences);
        assertTrue("an unknown command is answered with the prompt", AppHost.idleUntil(() ->
                shadowOf(tts).getSpokenTextList().toString().contains(prompt), 10000));
    }

    /**
     * Delivers one recognised phrase to the newest recogniser's listener as if speech had ended;
     * it must run only after the assistant has created a recogniser.
     */
    private static void say(String words) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    /** The OK button of the shown bottom sheet (its own dialog window, outside the activity's views). */
    private static View sheetButton(MainActivity activity) {
        // Null while the sheet is not shown or its view is not yet created, which lets callers
        // poll on it.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("obsalix_bottom_sheet");
        return sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.buttonOk);
    }
}
