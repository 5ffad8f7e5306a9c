/*
 * Account settings, the signed-out rule: the profile tab of a signed-out user offers
 * sign-in and the privacy row but no "Ustawienia" row, so the settings page (which needs the
 * session's token as its cookie) cannot be opened without an account.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void aSignedOutProfileOffersNoSettings() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertFalse(SmakerService.isUserSignedIn());
        activity.findViewById(R.id.profileNav).performClick();
        assertTrue("profile shows sign-in and the privacy row", AppHost.idleUntil(() ->
                activity.findViewById(R.id.siue) != null && AppHost.shows(root, "Prywatność"), 10000));
        System.out.println("Signed-out profile texts: " + AppHost.visibleTexts(root));
        assertFalse("no settings row", AppHost.shows(root, "Ustawienia"));
    }
}
