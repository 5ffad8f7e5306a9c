/*
 * The app's start, as the README's start command runs it: SmakerApplication and MainActivity come
 * up against the stand-in server, the splash installs the app and hands over to the home tab with
 * the bottom navigation, and the home pager shows the server's recipe categories. It prints the
 * visible texts and saves target/start.png.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void startShowsTheHomeTabWithTheServersCategories() throws Exception {
        ActivityController<MainActivity> controller = AppHost.launch();
        MainActivity activity = controller.get();
        View root = activity.binding.getRoot();
        boolean shown = AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000);
        System.out.println("Start screen texts: " + AppHost.visibleTexts(root));
        System.out.println("Screenshot: " + AppHost.screenshot(root, "start").getAbsolutePath());
        assertTrue("home pager shows the server's categories", shown);
        assertTrue(AppHost.shows(root, "Dzisiaj"));
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.getVisibility());
    }
}
