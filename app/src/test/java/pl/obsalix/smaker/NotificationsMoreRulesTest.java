/*
 * The rules under the conversation and notification actions: NotificationActionReceiver
 * takes the delete action a notification carries and changes nothing (shown notifications stay,
 * nothing opens); in a conversation a blank message only shows a hint and is not sent; once the
 * user blocks the chat from its options sheet, the server refuses a message, the user sees the
 * error and the typed text stays in the input.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import androidx.navigation.fragment.NavHostFragment;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import pl.obsalix.msb.messaging.gms.GMSMessagingService;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.notification.action.OnDeleteReceiverAction;
import pl.obsalix.smaker.notification.receiver.NotificationActionReceiver;

/**
 * Runs under Robolectric with native graphics mode, so views are measured and drawn by the real
 * Android graphics code instead of no-op shadows, which the layout-based text searches in this
 * test rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsMoreRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class, before the test, and must finish first: sign-in, the
        // conversation list and the chat refusal all come from what AppHost.server() serves.
        AppHost.server();
    }

    @Test
    public void receiverIgnoresDeleteBlankMessageIsNotSentAndABlockedChatRefuses() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        // Waiting up to 20000 ms for "Zupy" makes sure the home screen has loaded before any push
        // or navigation happens.
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));

        // The permission has to be granted before the push; without it the service posts nothing
        // and the later count of one shown notification would fail.
        Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Bundle push = new Bundle();
        push.putString("type", "1");
        push.putString("id", "103");
        push.putString("title", "Szarlotka babci");
        // The type "1" push with a numeric id and a title posts exactly one notification, the one
        // the receiver calls below must leave alone.
        Robolectric.setupService(GMSMessagingService.class).onMessageReceived(new RemoteMessage(push));
        // Drains every activity start queued so far, so the assertNull below only sees starts
        // caused by the two receiver calls.
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) { }
        Intent delete = new Intent(activity, NotificationActionReceiver.class);
        OnDeleteReceiverAction.INSTANCE.putAction(delete);
        // The receiver gets the intent marked by putAction, then a bare Intent with no action at
        // all; neither call may cancel the notification or start an activity.
        new NotificationActionReceiver().onReceive(activity, delete);
        new NotificationActionReceiver().onReceive(activity, new Intent());
        assertEquals("the shown notification stays", 1, Shadows.shadowOf(activity.getSystemService(NotificationManager.class)).size());
        assertNull("nothing opens", Shadows.shadowOf(activity).getNextStartedActivity());

        assertTrue("signed in", AppHost.signInFromProfile(activity));
        AppHost.idleUntil(() -> AppHost.shows(root, "Powiadomienia"), 20000);
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentByTag(Page.PROFILE.getTag()))
                .getNavController().navigate(R.id.conversationListFragment);
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Pyszna, dzięki za przepis!"), 15000));
        AppHost.clickable(AppHost.find(root, "Pyszna, dzięki za przepis!")).performClick();
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Cześć! Jak wyszła szarlotka?"), 15000));

        EditText input = activity.findViewById(R.id.messageInput);
        // Input of only spaces counts as blank: pressing send must show the hint and not send
        // anything.
        input.setText("   ");
        activity.findViewById(R.id.sendButton).performClick();
        assertTrue("a blank message shows the hint", AppHost.idleUntil(() -> AppHost.shows(root, "Wpisz treść wiadomości"), 5000));

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Besides the row text, the wait requires "Cześć!" to be gone, so the conversation screen
        // has really closed before the long press.
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Pyszna, dzięki za przepis!") && !AppHost.shows(root, "Cześć!"), 15000));
        // A long press on the conversation row opens the options sheet; the wait checks that the
        // latest dialog holds blockButton before it is clicked.
        AppHost.clickable(AppHost.find(root, "Pyszna, dzięki za przepis!")).performLongClick();
        assertTrue("the options sheet opens", AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.blockButton) != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.blockButton).performClick();
        // A condition that never holds makes idleUntil simply idle for the full 2000 ms, giving
        // the block time to reach the server.
        AppHost.idleUntil(() -> false, 2000);

        AppHost.clickable(AppHost.find(root, "Pyszna, dzięki za przepis!")).performClick();
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Cześć! Jak wyszła szarlotka?"), 15000));
        EditText again = activity.findViewById(R.id.messageInput);
        again.setText("Halo?");
        activity.findViewById(R.id.sendButton).performClick();
        // The result is kept before asserting, so the visible texts get printed even when the
        // refusal never shows.
        boolean refused = AppHost.idleUntil(() -> AppHost.shows(root, "Spróbuj ponownie później."), 15000);
        System.out.println("Blocked chat texts: " + AppHost.visibleTexts(root));
        assertTrue("the refusal is shown", refused);
        // The refused message must stay in the input, so "Halo?" is still there for another try.
        assertEquals("the text stays for another try", "Halo?", again.getText().toString());
    }
}
