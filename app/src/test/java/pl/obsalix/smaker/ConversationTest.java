/*
 * The conversation screens (profile/conversation/*): signed in as ania, the
 * conversation list (which no screen of the app links to, so the test opens it in the profile tab)
 * shows her chat with basia from the stand-in server; tapping it opens the messages, and a message
 * typed and sent reaches the server: the chat then shows it as its newest message, also in the list.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.navigation.fragment.NavHostFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.smaker.navigation.Page;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void aConversationOpensAndASentMessageReachesTheServer() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertTrue("signed in", AppHost.signInFromProfile(activity));
        AppHost.idleUntil(() -> AppHost.shows(root, "Powiadomienia"), 20000);

        NavHostFragment profile = (NavHostFragment) activity.getSupportFragmentManager().findFragmentByTag(Page.PROFILE.getTag());
        profile.getNavController().navigate(R.id.conversationListFragment);
        boolean listed = AppHost.idleUntil(() -> AppHost.shows(root, "basia")
                && AppHost.shows(root, "Pyszna, dzięki za przepis!"), 15000);
        System.out.println("Conversation list texts: " + AppHost.visibleTexts(root));
        assertTrue("the list shows the server's chat", listed);

        AppHost.clickable(AppHost.find(root, "Pyszna, dzięki za przepis!")).performClick();
        boolean opened = AppHost.idleUntil(() -> activity.findViewById(R.id.messageInput) != null
                && AppHost.shows(root, "Cześć! Jak wyszła szarlotka?"), 15000);
        System.out.println("Conversation texts: " + AppHost.visibleTexts(root));
        assertTrue("the chat's messages open", opened);

        ((EditText) activity.findViewById(R.id.messageInput)).setText("Następnym razem dodam cynamon");
        activity.findViewById(R.id.sendButton).performClick();
        boolean sent = AppHost.idleUntil(() -> AppHost.shows(root, "Następnym razem dodam cynamon")
                && ((EditText) activity.findViewById(R.id.messageInput)).getText().length() == 0, 15000);
        System.out.println("After sending texts: " + AppHost.visibleTexts(root));
        assertTrue("the sent message comes back from the server", sent);

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("the list shows the sent message as the newest", AppHost.idleUntil(() ->
                AppHost.shows(root, "Następnym razem dodam cynamon") && !AppHost.shows(root, "Pyszna, dzięki"), 15000));
    }
}
