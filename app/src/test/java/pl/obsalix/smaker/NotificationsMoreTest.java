/*
 * The notification kinds beyond content: signed in as ania, the user opens
 * "Powiadomienia"; tapping basia's "obserwuje Cię" opens basia's profile, and back in the list,
 * tapping marek's cookbook notification fetches the cookbook from the stand-in server and opens
 * its contents. A new push token subscribes the app to the "everyone" topic, and the signed-in
 * user's own topic was subscribed at sign-in.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import pl.obsalix.msb.messaging.gms.GMSMessagingService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsMoreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void eachNotificationKindOpensItsTargetAndTopicsAreSubscribed() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertTrue("signed in", AppHost.signInFromProfile(activity));
        assertTrue("the user's topic is subscribed at sign-in", logged("subscribe topic user-1"));
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Powiadomienia"), 20000));

        AppHost.clickable(AppHost.find(root, "Powiadomienia")).performClick();
        assertTrue("the list shows the follow and cookbook notifications", AppHost.idleUntil(() ->
                AppHost.shows(root, "basia obserwuje Cię") && AppHost.shows(root, "do książki kucharskiej"), 15000));

        AppHost.clickable(AppHost.find(root, "basia obserwuje Cię")).performClick();
        boolean profile = AppHost.idleUntil(() -> AppHost.shows(root, "Ciasta i desery."), 15000);
        System.out.println("Profile texts: " + AppHost.visibleTexts(root));
        assertTrue("the follow notification opens the follower's profile", profile);

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("back in the list", AppHost.idleUntil(() -> AppHost.shows(root, "do książki kucharskiej"), 15000));
        AppHost.clickable(AppHost.find(root, "do książki kucharskiej")).performClick();
        boolean cookbook = AppHost.idleUntil(() -> !AppHost.shows(root, "obserwuje Cię")
                && AppHost.shows(root, "Zupy i desery") && AppHost.shows(root, "Pomidorowa z makaronem"), 15000);
        System.out.println("Cookbook texts: " + AppHost.visibleTexts(root));
        assertTrue("the cookbook notification opens the server's cookbook", cookbook);

        Robolectric.setupService(GMSMessagingService.class).onNewToken("token-1");
        assertTrue("a new token subscribes to the everyone topic", logged("subscribe topic everyone"));
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(message));
    }
}
