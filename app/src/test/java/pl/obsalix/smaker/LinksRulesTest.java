/*
 * The rules of the link router (handleDynamicLinkAction) on the running app: it acts
 * on one source only, a push's plain link before an app action (the link opens in the browser and
 * no reader opens); extras naming a class that is no OpenAppAction are ignored, yet the intent
 * counts as handled; the one dynamic link path the code knows is not reported unknown; a content
 * action with a notification id opens the content and marks that notification read on the server.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import app.deeplink.DynamicLinkData2;
import auth.SignInRequest;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.backend.pojo.ContentType;
import pl.obsalix.smaker.notification.action.EmptyAction;
import pl.obsalix.smaker.notification.action.OpenContentAppAction;

/**
 * Runs under Robolectric with native graphics, against the server that AppHost starts once for the
 * class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinksRulesTest {

    /**
     * The server must be up before launch, because the home feed, the sign-in and the notification
     * count all go to it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void routerActsOnOneSourceAndMarksTheNotificationRead() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        // Waiting for getIntentHandled makes sure the launch intent has gone through the router
        // before the test swaps in its own intents.
        assertTrue(AppHost.idleUntil(() -> activity.getIntentHandled() && AppHost.shows(root, "Jajecznica ze szczypiorkiem"), 20000));
        // Drains the activities already started during launch, so each later
        // getNextStartedActivity sees only what the test's intents caused.
        while (shadowOf(activity).getNextStartedActivity() != null) { }

        // One intent carries both a plain "link" extra and an app action for recipe 104 with no
        // notification id, to show which source wins.
        Intent both = new Intent().putExtra("link", "https://example.com/przepisy");
        new OpenContentAppAction(104L, ContentType.RECIPE, null).putAction(both);
        handle(activity, both, null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("the push link goes first, to the browser", Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/przepisy", String.valueOf(started.getData()));
        // No slider means the reader never opened for recipe 104.
        assertNull("and the action is not acted on", activity.findViewById(R.id.slider));

        Intent empty = new Intent();
        new EmptyAction().putAction(empty);
        // The flag is reset first so the assertion below shows that this call, and not the launch,
        // set it.
        activity.setIntentHandled(false);
        handle(activity, empty, null);
        assertTrue("no OpenAppAction: ignored but handled", activity.getIntentHandled());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.findViewById(R.id.slider));

        // A dynamic link is passed as data on an empty intent, so only the link is left to route.
        handle(activity, new Intent(), new DynamicLinkData2(0L, Uri.parse("https://smaker.page.link/example/example"), null));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Url to handle https://smaker.page.link/example/example")));
        // ShadowLog keeps the logs of the whole test, so an "Unknown path" entry from any earlier
        // step would fail this check as well.
        assertTrue("the known path is not reported unknown", ShadowLog.getLogs().stream().noneMatch(l -> l.msg.startsWith("Unknown path")));

        // Calls the suspend signIn from Java by starting a coroutine on the IO dispatcher and
        // passing its continuation straight to the call.
        Deferred<?> signIn = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) ->
                SmakerService.INSTANCE.getMyAccount().signIn(new SignInRequest("ania@example.com", "haslo123", null, "stand-in:login"), cont));
        // Needs both the coroutine to finish and the service to report a signed-in user before the
        // notification action is tried.
        assertTrue("signed in", AppHost.idleUntil(() -> signIn.isCompleted() && SmakerService.isUserSignedIn(), 15000));
        // A second sign-in over plain HTTP gets a raw access token for the unread-count requests
        // made below.
        String token = JsonParser.parseString(http("POST", "auth/signin", null,
                "{\"emailOrUsername\":\"ania@example.com\",\"password\":\"haslo123\"}")).getAsJsonObject().get("accessToken").getAsString();
        // The count before the action is the baseline for the drop of exactly one checked at the
        // end.
        int unread = unread(token);
        Intent read = new Intent();
        // Same recipe as before, now with notification id 602, which is the notification the count
        // check expects to be marked read.
        new OpenContentAppAction(104L, ContentType.RECIPE, 602L).putAction(read);
        handle(activity, read, null);
        assertTrue("the content opens", AppHost.idleUntil(() -> activity.findViewById(R.id.slider) != null
                && AppHost.shows(root, "Lekka sałatka do obiadu."), 20000));
        assertTrue("the notification is marked read on the server", AppHost.idleUntil(() -> unread(token) == unread - 1, 10000));
    }

    /**
     * The router reads the activity's own intent, so it is set first; idling the main looper
     * afterwards runs the work the router posts.
     */
    private static void handle(MainActivity activity, Intent intent, DynamicLinkData2 link) {
        activity.setIntent(intent);
        HandleDynamicLinkActionKt.handleDynamicLinkAction(activity, link);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Any failure, whether connection, HTTP status or parse, gives -1, so the polling at the end
     * keeps retrying instead of throwing.
     */
    private static int unread(String token) {
        try {
            return JsonParser.parseString(http("GET", "notifications/count", token, null)).getAsJsonObject().get("count").getAsInt();
        } catch (Exception e) {
            return -1;
        }
    }

    static String http(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/" + path).openConnection();
        c.setRequestMethod(method);
        // The token goes in the X-ACCESS-TOKEN header only when one is given; the sign-in call
        // passes null.
        if (token != null) c.setRequestProperty("X-ACCESS-TOKEN", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Writing a body needs setDoOutput(true) first; try-with-resources closes the stream,
            // and that finishes the request body.
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // HttpURLConnection.getInputStream throws an IOException for error statuses, so a failed
        // request surfaces as an exception to the caller.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole body
            // in one token; an empty body makes next() throw.
            return in.useDelimiter("\\A").next();
        }
    }
}
