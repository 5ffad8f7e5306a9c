/*
 * Links into the app: MainActivity started from a notification's app action (the
 * action_object extras of OpenContentAppAction) opens, after the splash, the recipe in the reader
 * with the stand-in server's data; started with a link to a profile (the intent's data, which the
 * Dynamic Links stand-in hands to DynamicLinkHandler) it logs the path it doesn't know and stays
 * on the home tab; a push message's plain "link" extra opens in the browser.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import pl.obsalix.backend.pojo.ContentType;
import pl.obsalix.smaker.notification.action.OpenContentAppAction;

/**
 * Runs under Robolectric with native graphics; each of the three launches builds a fresh
 * MainActivity in the same test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinksTest {

    /**
     * Starts the server once, before any launch needs recipe 103 or the home feed.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void linksOpenTheirTargets() {
        // An explicit intent for MainActivity carries the app action for recipe 103 with no
        // notification id, as a notification would.
        Intent recipe = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        new OpenContentAppAction(103L, ContentType.RECIPE, null).putAction(recipe);
        // launch() brings the activity to resumed and runs pending main-thread work once; the
        // splash and data loading still need the polling below.
        ActivityController<MainActivity> controller = launch(recipe);
        MainActivity first = controller.get();
        View root = first.binding.getRoot();
        // Up to 25 seconds covers the splash plus the recipe request, and requires both the
        // description and an ingredient from the server's data.
        boolean opened = AppHost.idleUntil(() -> first.findViewById(R.id.slider) != null
                && AppHost.shows(root, "Kruche ciasto z jabłkami.") && AppHost.shows(root, "1,5 kg jabłek"), 25000);
        System.out.println("Recipe link texts: " + AppHost.visibleTexts(root));
        assertTrue("the app action opens the recipe in the reader with the server's data", opened);
        // The first activity is taken down before the next launch, so its views and pending work
        // cannot satisfy the next checks.
        controller.pause().stop().destroy();

        // A VIEW intent whose data is a link with a profile path, used to show how a path the
        // router does not handle is treated.
        controller = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://smaker.page.link/profil/2")));
        MainActivity second = controller.get();
        View root2 = second.binding.getRoot();
        assertTrue("the profile link is handed over and the home tab shown", AppHost.idleUntil(() ->
                second.getIntentHandled() && AppHost.shows(root2, "Jajecznica ze szczypiorkiem"), 25000));
        System.out.println("Profile link texts: " + AppHost.visibleTexts(root2));
        // The log text must hold the full URL after "Unknown path".
        assertTrue("the unknown path is logged", ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg.contains("Unknown path https://smaker.page.link/profil/2")));
        // No slider means the reader did not open for the profile link.
        assertNull("no reader opens for the unknown link", second.findViewById(R.id.slider));
        controller.pause().stop().destroy();

        // A push message's plain "link" extra, with no app action beside it.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("link", "https://example.com/promocja");
        MainActivity third = launch(push).get();
        assertTrue(AppHost.idleUntil(third::getIntentHandled, 25000));
        // Activities started for other reasons are skipped until the first VIEW intent, which is
        // the browser launch.
        Intent started = shadowOf(third).getNextStartedActivity();
        while (started != null && !Intent.ACTION_VIEW.equals(started.getAction())) started = shadowOf(third).getNextStartedActivity();
        assertEquals("the push link opens in the browser", "https://example.com/promocja", String.valueOf(started.getData()));
    }

    /**
     * setup() runs create, start, postCreate, resume and visible; idling the main looper then runs
     * what those callbacks posted.
     */
    static ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
