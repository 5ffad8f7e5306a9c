/*
 * The app's start, as the README's start command runs it: SmakerApplication and MainActivity come
 * up against the stand-in server, the splash installs the app and hands over to the home tab with
 * the bottom navigation, and the home pager shows the server's recipe categories and latest
 * recipes; then the user switches to every tab and each shows its root screen. It prints the
 * visible texts and saves target/start.png.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import pl.obsalix.smaker.navigation.Page;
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
        assertTrue("home feed shows the server's latest recipes",
                AppHost.idleUntil(() -> AppHost.shows(root, "Jajecznica ze szczypiorkiem"), 10000));
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.getVisibility());

        for (Page page : Page.values()) {
            activity.binding.bottomNavigation.setSelectedItemId(page.getId());
            boolean opened = AppHost.idleUntil(() -> shownRoot(activity, page) != null, 10000);
            assertTrue(page + " opens its root screen", opened);
            System.out.println(page + ": " + shownRoot(activity, page).getClass().getSimpleName()
                    + " " + AppHost.visibleTexts(root));
        }
    }

    /** The tab's resumed start screen, or null while the tab does not show one. */
    private static Fragment shownRoot(MainActivity activity, Page page) {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(page.getTag());
        if (host == null || !host.isVisible()) return null;
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown != null && shown.isResumed() && shown.getClass().getSimpleName().endsWith("RootFragment") ? shown : null;
    }
}
