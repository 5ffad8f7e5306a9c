/*
 * Sign in and sign out: from the profile tab the signed-out user opens sign-in, types
 * the stand-in server's account ania@example.com / haslo123 and submits; the app is signed in and
 * the profile shows the user's name and e-mail. Then the user taps "Wyloguj": the app is signed
 * out and shows the sign-in form again.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void signInFromTheProfileTabShowsTheUserThenSignOut() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));

        assertTrue("sign-in form shown", AppHost.openSignIn(activity));

        ((EditText) activity.findViewById(R.id.emailInputEditText)).setText("ania@example.com");
        ((EditText) activity.findViewById(R.id.passInputEditText)).setText("haslo123");
        activity.findViewById(R.id.gmsLogin).performClick();
        boolean shown = AppHost.idleUntil(() -> activity.findViewById(R.id.emailInputEditText) == null
                && AppHost.shows(root, "ania@example.com"), 20000);
        System.out.println("After sign-in texts: " + AppHost.visibleTexts(root));
        assertTrue("signed in", SmakerService.isUserSignedIn());
        assertTrue("profile shows the user's name and e-mail", shown && AppHost.shows(root, "ania"));

        RecyclerView list = activity.findViewById(R.id.rvList);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("sign-out row shown", AppHost.idleUntil(() -> AppHost.shows(root, "Wyloguj"), 5000));
        AppHost.clickable(AppHost.find(list, "Wyloguj")).performClick();
        boolean signInShown = AppHost.idleUntil(() -> !SmakerService.isUserSignedIn()
                && activity.findViewById(R.id.emailInputEditText) != null, 10000);
        System.out.println("After sign-out texts: " + AppHost.visibleTexts(root));
        assertFalse("signed out", SmakerService.isUserSignedIn());
        assertTrue("sign-in form shown again", signInShown);
    }
}
