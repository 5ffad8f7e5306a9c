/*
 * Sign-up of a new user: from the profile tab's sign-in form the user opens sign-up,
 * types a nickname and checks that it is free, fills e-mail, password and its repeat, accepts the
 * policy and submits; the stand-in server now holds the account, not yet active, and the app shows
 * the activation screen, still signed out. The user opens the activation link of the mail; the
 * screen's button leads to sign-in, where the user signs in with the new account: the profile
 * shows the new nickname. The user signs out and signs in once more.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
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
public class SignUpTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void newUserSignsUpActivatesAndSignsIn() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertTrue("sign-in form shown", AppHost.openSignIn(activity));
        activity.findViewById(R.id.hmsLogin).performClick();
        assertTrue("sign-up form shown", AppHost.idleUntil(() -> activity.findViewById(R.id.nickEdit) != null, 10000));

        ((EditText) activity.findViewById(R.id.nickEdit)).setText("nowa_kucharka");
        activity.findViewById(R.id.btnCheckUserName).performClick();
        assertTrue("the nickname is free", AppHost.idleUntil(() -> AppHost.shows(root, "Nazwa użytkownika jest dostępna"), 10000));
        ((EditText) activity.findViewById(R.id.emailEdit)).setText("nowa@example.com");
        ((EditText) activity.findViewById(R.id.passwordEdit)).setText("tajne123");
        ((EditText) activity.findViewById(R.id.repasswordEdit)).setText("tajne123");
        ((CheckBox) activity.findViewById(R.id.checkBoxPolicy)).setChecked(true);
        activity.findViewById(R.id.signUpButton).performClick();
        boolean activation = AppHost.idleUntil(() -> AppHost.shows(root, "linkiem aktywacyjnym"), 15000);
        System.out.println("After sign-up texts: " + AppHost.visibleTexts(root));
        assertTrue("activation screen shown", activation);
        assertFalse("not signed in before activation", SmakerService.isUserSignedIn());
        assertTrue("the server holds the account", AppHost.get("users/exists?username=nowa_kucharka").contains("true"));
        // the user opens the activation link of the stand-in server's mail
        assertTrue(AppHost.get("account/activate?email=nowa@example.com").contains("nowa_kucharka"));

        activity.findViewById(R.id.button).performClick();
        assertTrue("sign-in form shown", AppHost.idleUntil(() -> activity.findViewById(R.id.emailInputEditText) != null, 10000));
        signIn(activity);
        assertTrue("profile shows the new user", AppHost.idleUntil(() -> AppHost.shows(root, "nowa_kucharka"), 10000));

        RecyclerView list = activity.findViewById(R.id.rvList);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Wyloguj"), 5000));
        AppHost.clickable(AppHost.find(list, "Wyloguj")).performClick();
        assertTrue("signed out, sign-in form shown", AppHost.idleUntil(() -> !SmakerService.isUserSignedIn()
                && activity.findViewById(R.id.emailInputEditText) != null, 10000));
        signIn(activity);
        assertTrue("signed in again", AppHost.idleUntil(() -> AppHost.shows(root, "nowa@example.com"), 10000));
    }

    private static void signIn(MainActivity activity) {
        ((EditText) activity.findViewById(R.id.emailInputEditText)).setText("nowa@example.com");
        ((EditText) activity.findViewById(R.id.passInputEditText)).setText("tajne123");
        activity.findViewById(R.id.gmsLogin).performClick();
        assertTrue("signed in", AppHost.idleUntil(() -> SmakerService.isUserSignedIn()
                && activity.findViewById(R.id.emailInputEditText) == null, 15000));
    }
}
