/*
 * An expired session: the signed-in user's access token no longer works, so opening the
 * cookbooks tab gets a 401; the app refreshes the token with the refresh token and the tab shows
 * the user's cookbook. When the refresh token no longer works either, opening the profile tab
 * signs the user out by force: the app goes back to the home tab and says so.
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
import pl.obsalix.backend.user.UserPreferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void expiredTokenIsRefreshedAndAFailedRefreshSignsOut() {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());

        UserPreferences.INSTANCE.setAccessToken("wygasly-token");
        activity.findViewById(R.id.cookbooksNav).performClick();
        assertTrue("the cookbooks load with a refreshed token", AppHost.idleUntil(() -> AppHost.shows(root, "Obiady")
                && !"wygasly-token".equals(UserPreferences.INSTANCE.getAccessToken()), 20000));

        UserPreferences.INSTANCE.setAccessToken("wygasly-token");
        UserPreferences.INSTANCE.setRefreshToken("wygasly-refresh");
        activity.findViewById(R.id.profileNav).performClick();
        boolean told = AppHost.idleUntil(() -> AppHost.shows(root, "Zostałeś wylogowany"), 20000);
        System.out.println("After the failed refresh: " + AppHost.visibleTexts(root));
        assertTrue("the user is told of the forced sign-out", told);
        assertFalse("signed out", SmakerService.isUserSignedIn());
        assertTrue("back on the home tab", AppHost.shows(root, "Dzisiaj"));
    }
}
