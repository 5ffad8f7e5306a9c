/*
 * Sign-in and sign-up refusals, as the code refuses them: from the profile tab the user
 * signs in with the right e-mail and a wrong password, the server refuses, the form shows the
 * incorrect-credentials message, empties both fields and the app stays signed out. Then the user
 * opens sign-up and registers with the taken nickname "kucharz_marek": the nickname field shows
 * that the name is taken and no account is made.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void wrongPasswordAndTakenNicknameAreRefused() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertTrue("sign-in form shown", AppHost.openSignIn(activity));

        EditText email = activity.findViewById(R.id.emailInputEditText);
        EditText pass = activity.findViewById(R.id.passInputEditText);
        email.setText("ania@example.com");
        pass.setText("zlehaslo");
        activity.findViewById(R.id.gmsLogin).performClick();
        boolean refused = AppHost.idleUntil(() -> AppHost.shows(root, "Nieprawidłowy e-mail lub hasło"), 15000);
        System.out.println("After wrong password texts: " + AppHost.visibleTexts(root));
        assertTrue("the form shows the incorrect-credentials message", refused);
        assertFalse("still signed out", SmakerService.isUserSignedIn());
        assertEquals("e-mail emptied", "", email.getText().toString());
        assertEquals("password emptied", "", pass.getText().toString());

        activity.findViewById(R.id.hmsLogin).performClick();
        assertTrue("sign-up form shown", AppHost.idleUntil(() -> activity.findViewById(R.id.nickEdit) != null, 10000));
        ((EditText) activity.findViewById(R.id.nickEdit)).setText("kucharz_marek");
        ((EditText) activity.findViewById(R.id.emailEdit)).setText("nowy@example.com");
        ((EditText) activity.findViewById(R.id.passwordEdit)).setText("haslo123");
        ((EditText) activity.findViewById(R.id.repasswordEdit)).setText("haslo123");
        ((CheckBox) activity.findViewById(R.id.checkBoxPolicy)).setChecked(true);
        activity.findViewById(R.id.signUpButton).performClick();
        boolean taken = AppHost.idleUntil(() -> AppHost.shows(root, "Nazwa użytkownika jest zajęta"), 15000);
        System.out.println("After taken nickname texts: " + AppHost.visibleTexts(root));
        assertTrue("the nickname field shows that the name is taken", taken);
        assertFalse("no account made, still signed out", SmakerService.isUserSignedIn());
    }
}
