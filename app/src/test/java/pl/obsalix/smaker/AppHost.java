/*
 * Test helper that runs the app in its host here, Robolectric: it starts the stand-in backend
 * server on the loopback port the app's settings name, launches MainActivity, lets the main looper
 * and the network work until a condition holds, signs the seed user in, reads or saves what the
 * screen shows, and reads what the server holds.
 */
package pl.obsalix.smaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import auth.SignInRequest;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import pl.obsalix.backend.SmakerService;
import standin.server.StandInServer;

public final class AppHost {
    private static StandInServer server;

    private AppHost() {
    }

    /** Starts the stand-in server on the port of the app's base URLs, once per test JVM. */
    public static synchronized void server() throws IOException {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        if (server == null) server = StandInServer.start(8080);
    }

    public static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Runs the main looper until the condition holds; background threads do the network work meanwhile. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** Signs the seed user in through the backend, off the main thread, as the sign-in form does. */
    public static boolean signIn() {
        Deferred<?> signIn = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) ->
                SmakerService.INSTANCE.getMyAccount().signIn(new SignInRequest("ania@example.com", "haslo123", null, "stand-in:login"), cont));
        return idleUntil(() -> signIn.isCompleted() && SmakerService.isUserSignedIn(), 15000);
    }

    /** Opens the sign-in form as a signed-out user does: profile tab, its sign-in button. */
    public static boolean openSignIn(MainActivity activity) {
        activity.findViewById(R.id.profileNav).performClick();
        if (!idleUntil(() -> activity.findViewById(R.id.siue) != null, 10000)) return false;
        activity.findViewById(R.id.siue).findViewById(R.id.button).performClick();
        return idleUntil(() -> activity.findViewById(R.id.emailInputEditText) != null, 10000);
    }

    /** Signs the seed user in as a user does: profile tab, its sign-in button, the form. */
    public static boolean signInFromProfile(MainActivity activity) {
        if (!openSignIn(activity)) return false;
        ((EditText) activity.findViewById(R.id.emailInputEditText)).setText("ania@example.com");
        ((EditText) activity.findViewById(R.id.passInputEditText)).setText("haslo123");
        activity.findViewById(R.id.gmsLogin).performClick();
        return idleUntil(SmakerService::isUserSignedIn, 20000);
    }

    /** What the stand-in server answers to a GET of path; empty when it refuses. */
    public static String get(String path) {
        try (InputStream in = new URL("http://127.0.0.1:8080/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** The first shown text view under root whose text is text, else the first whose text holds it. */
    public static View find(View root, String text) {
        View whole = find(root, text, true);
        return whole != null ? whole : find(root, text, false);
    }

    private static View find(View view, String text, boolean whole) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, whole);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view itself or its nearest parent that takes clicks. */
    public static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    public static boolean shows(View root, String text) {
        for (String shown : visibleTexts(root)) if (shown.contains(text)) return true;
        return false;
    }

    /** Lets frames run (the main looper's clock moved in small steps), then draws the view into a PNG file under target/. */
    public static File screenshot(View root, String name) throws IOException {
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
