/*
 * Notifications and pushes: the user signs in as ania@example.com, opens "Powiadomienia"
 * in the profile tab and sees the stand-in server's notifications and their unread count; tapping
 * the comment notification opens its recipe and the server then counts one unread less. Then a
 * dish-of-the-day push handled by GMSMessagingService posts an Android notification.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.os.Bundle;
import android.view.View;
import com.google.firebase.messaging.RemoteMessage;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.msb.messaging.gms.GMSMessagingService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void notificationListOpensTargetMarksReadAndPushPosts() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertTrue("signed in", AppHost.signInFromProfile(activity));
        // Besides the row text, the wait requires SmakerService.isUserSignedIn(), so the
        // notification list is opened with a signed-in session.
        assertTrue("signed in, profile shows the notifications row", AppHost.idleUntil(() ->
                SmakerService.isUserSignedIn() && AppHost.shows(root, "Powiadomienia"), 20000));

        AppHost.clickable(AppHost.find(root, "Powiadomienia")).performClick();
        // All three texts must show together, so the whole list has loaded and not just its first
        // row.
        boolean listed = AppHost.idleUntil(() -> AppHost.shows(root, "skomentował(a) przepis")
                && AppHost.shows(root, "Przepis dnia") && AppHost.shows(root, "obserwuje Cię"), 15000);
        System.out.println("Notification list texts: " + AppHost.visibleTexts(root));
        assertTrue("the list shows the server's notifications", listed);
        // Integer.valueOf(2).equals(...) also copes with a null value while the count is still
        // unknown, returning false instead of throwing.
        assertTrue("the unread count is 2", AppHost.idleUntil(() ->
                Integer.valueOf(2).equals(SmakerService.INSTANCE.getInstallProgress().getValue()), 5000));

        AppHost.clickable(AppHost.find(root, "skomentował(a) przepis")).performClick();
        // "obserwuje Cię" must be gone as well, proving the list was replaced by the recipe screen
        // and not just overlaid by it.
        boolean opened = AppHost.idleUntil(() -> !AppHost.shows(root, "obserwuje Cię")
                && AppHost.shows(root, "Sałatka z pomidorów i ogórków"), 15000);
        System.out.println("After tap texts: " + AppHost.visibleTexts(root));
        assertTrue("the notification's recipe opens", opened);
        Thread.sleep(1000);
        // refreshNotificationCount is a suspend function; BuildersKt.async runs it on the IO
        // dispatcher, handing it the continuation through the lambda, and polling isCompleted
        // waits until the new count has been stored.
        Deferred<Object> d = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> SmakerService.INSTANCE.refreshNotificationCount(cont));
        AppHost.idleUntil(() -> d.isCompleted(), 10000);
        // The value is expected to drop from 2 to 1 because opening the comment notification made
        // the server count it as read.
        assertEquals("the server marked it read", Integer.valueOf(1), SmakerService.INSTANCE.getInstallProgress().getValue());

        Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Bundle push = new Bundle();
        // The "from" key is set here as well, matching the pushes built in NotificationsRulesTest.
        push.putString("from", "/topics/everyone");
        push.putString("type", "1");
        push.putString("id", "103");
        push.putString("title", "Szarlotka babci");
        Robolectric.setupService(GMSMessagingService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        System.out.println("Posted: " + Shadows.shadowOf(manager).getAllNotifications());
        // Exactly one posted notification is expected, from this single push.
        assertEquals("the push posts a notification", 1, Shadows.shadowOf(manager).size());
    }
}
