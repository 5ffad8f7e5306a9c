/*
 * The push rules: GMSMessagingService posts nothing without the notification
 * permission, for an unknown type or for incorrect data; with it, the dish of the day (type 1), the
 * planner reminder (3), the feedback reminder (4) and a console message each post a notification
 * carrying its type id. Tapping the planner reminder starts MainActivity at its recipe.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import pl.obsalix.msb.messaging.gms.GMSMessagingService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void pushTypesPostOnlyValidNotificationsAndATapOpensTheTarget() throws Exception {
        // One service instance handles every push, so every notification it posts lands in the
        // same NotificationManager that the counts below read.
        GMSMessagingService service = Robolectric.setupService(GMSMessagingService.class);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Sent before the permission is granted, so this otherwise valid push must post nothing.
        service.onMessageReceived(push("type", "1", "id", "103", "title", "Szarlotka babci"));
        assertEquals("nothing posted without the permission", 0, Shadows.shadowOf(manager).size());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Three pushes that must each post nothing: type "9" is not a handled type, id "10x" is
        // not a number, and this type 3 push lacks the "msg" key that the valid type 3 push below
        // carries.
        service.onMessageReceived(push("type", "9", "id", "103", "title", "Szarlotka babci"));
        service.onMessageReceived(push("type", "1", "id", "10x", "title", "Szarlotka babci"));
        service.onMessageReceived(push("type", "3", "contentId", "104", "contentType", "recipe"));
        assertEquals("unknown type or incorrect data posts nothing", 0, Shadows.shadowOf(manager).size());

        service.onMessageReceived(push("type", "1", "id", "103", "title", "Szarlotka babci"));
        service.onMessageReceived(push("type", "3", "contentId", "104", "contentType", "recipe", "msg", "Ugotuj dziś sałatkę"));
        service.onMessageReceived(push("type", "4", "contentId", "104", "contentType", "recipe", "msg", "Jak wyszła sałatka?"));
        // A push carrying only gcm.n.title and gcm.n.body, with no "type" key; it is expected to
        // post a notification whose typeId is -1.
        service.onMessageReceived(push("gcm.n.title", "Nowości", "gcm.n.body", "Zajrzyj do aplikacji"));
        List<Integer> typeIds = new ArrayList<>();
        Notification planner = null;
        // Collects each posted notification's typeId extra and keeps the planner reminder, typeId
        // 3, for the tap check.
        for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            typeIds.add(n.extras.getInt("typeId"));
            if (n.extras.getInt("typeId") == 3) planner = n;
        }
        // Sorting in natural order makes the comparison independent of posting order, so the
        // expected list is -1, 1, 3, 4.
        typeIds.sort(null);
        assertEquals("each handled type posts its notification", List.of(-1, 1, 3, 4), typeIds);

        // The intent saved inside the notification's content PendingIntent is what a tap would
        // start; building MainActivity with it reproduces the tap.
        Intent tap = Shadows.shadowOf(planner.contentIntent).getSavedIntent();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // Runs the queued main-thread work so the recipe page can show before its texts are
        // checked.
        ShadowLooper.idleMainLooper();
        View root = activity.binding.getRoot();
        boolean opened = ReaderSectionsTest.pageShows(root, "Lekka sałatka do obiadu.", "Pokrój warzywa");
        System.out.println("After notification tap texts: " + AppHost.visibleTexts(root));
        assertTrue("the tap opens the app at the reminder's recipe", opened);
    }

    private static RemoteMessage push(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Every message gets the same "from"; the varargs are read as key and value pairs, so an
        // odd count makes the last key read past the array end.
        bundle.putString("from", "/topics/everyone");
        for (int i = 0; i < keysAndValues.length; i += 2) bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        return new RemoteMessage(bundle);
    }
}
