/*
 * Rules and error paths of the voice assistant in cooking mode, on the reader's recipe:
 * without consent and microphone the voice icon shows the assistant's permission sheet, whose OK asks
 * for RECORD_AUDIO; with no recogniser or the sound off the assistant only tells so; a step number
 * past the recipe's end is answered "Ten krok nie istnieje"; a first unknown command gets the state's
 * prompt and a second the no-recognise answer plus the heard text; "anuluj" stops the assistant.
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
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.time.Duration;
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
 * Drives the reader's voice assistant through its refusals in a fixed order, lifting one
 * precondition only after its message is checked: first no consent or microphone, then no
 * recogniser, then sound off, then a working run. Robolectric's shadows carry the platform parts:
 * ShadowTextToSpeech records what is spoken, ShadowSpeechRecognizer is fed results by say, and the
 * package manager and AudioManager decide whether a recogniser exists and whether sound is on.
 * spoken, sheetButton and find only read state; say injects a recognition result into the latest
 * recogniser.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CookingModeRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void voiceAssistantRulesAndErrors() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before launch, so the speech engine the app makes reports Polish as
        // available.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("pl", "PL"));
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        View decor = activity.getWindow().getDecorView();
        // The last engine made is the app's; its init callback is fired by hand with SUCCESS, as
        // nothing else calls it.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue("home feed shows the recipe", AppHost.idleUntil(() -> AppHost.shows(root, "Sałatka z pomidorów i ogórków"), 20000));
        AppHost.clickable(AppHost.find(root, "Sałatka z pomidorów i ogórków")).performClick();
        assertTrue("reader shows the step", AppHost.idleUntil(() -> activity.findViewById(R.id.slider) != null, 20000)
                && ReaderSectionsTest.pageShows(root, "Lekka sałatka do obiadu.", "Pokrój warzywa, polej oliwą i dopraw."));
        // The icon is searched next to the slider, so the reader's icon is taken and not another
        // view with that id.
        View voiceIcon = ((View) activity.findViewById(R.id.slider).getParent()).findViewById(R.id.voiceAssistanceIcon);

        voiceIcon.performClick();
        assertTrue("no consent: the permission sheet shows", AppHost.idleUntil(() -> sheetButton(activity) != null, 10000));
        sheetButton(activity).performClick();
        // The condition never holds, so the call only waits out its 300 ms limit, letting the OK's
        // permission request happen before it is read.
        AppHost.idleUntil(() -> false, 300);
        assertTrue("its OK asks for the microphone", Arrays.asList(shadowOf(activity).getLastRequestedPermission()
                .requestedPermissions).contains("android.permission.RECORD_AUDIO"));

        // Both gates are lifted directly; commit writes the consent at once, so the next click
        // already sees it.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        RodoPreferences.getInstance(app).preferences.edit().putBoolean(ConsentCategory.VOICE_ASSISTANT.getPrefName(), true).commit();
        voiceIcon.performClick();
        // No speech recognition service is registered yet, so the assistant stops here.
        assertTrue("no recogniser is told", AppHost.idleUntil(() -> find(decor, "Rozpoznawanie mowy jest niedostępne") != null, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the snackbar goes
        // A service with the RecognitionService interface filter is what lets the platform report
        // a recogniser as present.
        ComponentName recogniser = new ComponentName("com.example.speech", "com.example.speech.Recogniser");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(recogniser);
        shadowOf(app.getPackageManager()).addIntentFilterForService(recogniser, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume 0 on the music stream is the next refusal to check.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        voiceIcon.performClick();
        assertTrue("sound off is told", AppHost.idleUntil(() -> find(decor, "Zwiększ głośność") != null, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // None of the refused starts reached speech.
        assertTrue("nothing was spoken yet", shadowOf(tts).getSpokenTextList().isEmpty());

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        voiceIcon.performClick();
        // Only now, with everything in place, is the title spoken and a recogniser created.
        assertTrue("the title is read, then the assistant listens", AppHost.idleUntil(() -> spoken(tts, "Sałatka z pomidorów i ogórków")
                && ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null, 10000));
        // The recipe's steps end before 5, so this is answered as a missing step.
        say("krok 5");
        assertTrue("a step past the end", AppHost.idleUntil(() -> spoken(tts, "Ten krok nie istnieje"), 10000));
        say("banany");
        // The first unknown command is answered with the listening prompt's string.
        assertTrue("first miss: the prompt", AppHost.idleUntil(() -> spoken(tts, activity.getString(R.string.status_panel_listening_recipe_start)), 10000));
        say("banany");
        assertTrue("second miss: not recognised, heard text shown", AppHost.idleUntil(() -> spoken(tts, "Nie rozpoznałem polecenia")
                && find(decor, "Rozpoznano: banany") != null, 10000));
        // The count before "anuluj" lets the last check prove nothing new is spoken.
        int before = shadowOf(tts).getSpokenTextList().size();
        say("anuluj");
        assertTrue("\"anuluj\" stops speech and hides the status panel", AppHost.idleUntil(() -> shadowOf(tts).isStopped()
                && AppHost.visibleTexts(activity.findViewById(R.id.statusPanel)).isEmpty(), 10000));
        assertTrue("and nothing more is said", shadowOf(tts).getSpokenTextList().size() == before);
    }

    private static boolean spoken(TextToSpeech tts, String text) {
        // The whole list is turned into one string, so a text matches as a part of any spoken
        // entry.
        return shadowOf(tts).getSpokenTextList().toString().contains(text);
    }

    private static void say(String words) {
        // The words go as a single result under RESULTS_RECOGNITION; there must already be a
        // recogniser, or this fails.
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    private static View sheetButton(MainActivity activity) {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("obsalix_bottom_sheet");
        // Null while the sheet is being removed, so a closing sheet's OK is not taken as shown.
        return sheet == null || sheet.getView() == null || sheet.isRemoving() ? null : sheet.getView().findViewById(R.id.buttonOk);
    }

    /** The text view holding text, shown or not yet (a snackbar is laid out before it shows). */
    private static View find(View view, String text) {
        // Depth-first and regardless of visibility; the first text view containing the text wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
