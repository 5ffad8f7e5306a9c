/*
 * Sign-up refusals, as the code refuses them. On the sign-up form a malformed e-mail,
 * differing passwords and an unaccepted policy are each marked and nothing is sent; an e-mail that
 * already has an account is refused by the server and the form says so. Then a connector reports a
 * new account from the sign-up screen (as ConnectorsFragment does on success): the nickname step
 * refuses the taken nickname "kucharz_marek". No account is made and the app stays signed out.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import app.common.FirebaseUIDObtained;
import app.common.SocialProvider;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.smaker.navigation.Page;

/**
 * The steps run in one test, each on the state the step before it left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void badFormTakenEmailAndTakenNicknameAreRefused() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertTrue("sign-in form shown", AppHost.openSignIn(activity));
        // Switches from the sign-in form to sign-up; the nickEdit field only appears on the
        // sign-up form.
        activity.findViewById(R.id.hmsLogin).performClick();
        assertTrue("sign-up form shown", AppHost.idleUntil(() -> activity.findViewById(R.id.nickEdit) != null, 10000));

        ((EditText) activity.findViewById(R.id.nickEdit)).setText("nowy_nick");
        ((EditText) activity.findViewById(R.id.emailEdit)).setText("zly-adres");
        ((EditText) activity.findViewById(R.id.passwordEdit)).setText("tajne123");
        ((EditText) activity.findViewById(R.id.repasswordEdit)).setText("tajne124");
        // The form has three faults at once: "zly-adres" has no @, the repeat ends in 4 instead of
        // 3, and the policy box is never checked. One click must mark all three.
        activity.findViewById(R.id.signUpButton).performClick();
        // Both messages are awaited in a single wait, so the wait fails if either one is missing.
        boolean marked = AppHost.idleUntil(() -> AppHost.shows(root, "Nieprawidłowy adres e-mail")
                && AppHost.shows(root, "Hasła nie są takie same"), 10000);
        System.out.println("After bad form texts: " + AppHost.visibleTexts(root));
        assertTrue("e-mail and password repeat marked", marked);
        // The policy refusal is a view's visibility rather than a text, so it is read directly.
        assertEquals("policy marked", View.VISIBLE, activity.findViewById(R.id.agreementError).getVisibility());

        ((EditText) activity.findViewById(R.id.emailEdit)).setText("ania@example.com");
        ((EditText) activity.findViewById(R.id.repasswordEdit)).setText("tajne123");
        ((CheckBox) activity.findViewById(R.id.checkBoxPolicy)).setChecked(true);
        // Only the e-mail remains at fault now: it is the account the other sign-in tests use, so
        // the form is valid and only the server can refuse it.
        activity.findViewById(R.id.signUpButton).performClick();
        boolean taken = AppHost.idleUntil(() -> AppHost.shows(root, "Konto z tym adresem e-mail już istnieje"), 15000);
        System.out.println("After taken e-mail texts: " + AppHost.visibleTexts(root));
        assertTrue("the form says the e-mail has an account", taken);

        Bundle result = new Bundle();
        // The event carries the provider, the uid "google-uid-9" and null as its third value.
        result.putSerializable("event", new FirebaseUIDObtained(SocialProvider.GOOGLE, "google-uid-9", null));
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.PROFILE.getTag());
        // The result goes to the child fragment manager of the profile tab's current screen under
        // the key "event", which is how a connector reports a new account.
        host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().setFragmentResult("event", result);
        // The nickname step uses nickInput, a different field from the sign-up form's nickEdit.
        assertTrue("nickname step shown", AppHost.idleUntil(() -> activity.findViewById(R.id.nickInput) != null, 15000));
        ((EditText) activity.findViewById(R.id.nickInput)).setText("kucharz_marek");
        ((CheckBox) activity.findViewById(R.id.checkBoxPolicy)).setChecked(true);
        activity.findViewById(R.id.signUpButton).performClick();
        boolean nickTaken = AppHost.idleUntil(() -> AppHost.shows(root, "Nazwa użytkownika jest zajęta"), 15000);
        System.out.println("After taken nickname texts: " + AppHost.visibleTexts(root));
        assertTrue("the nickname step says the name is taken", nickTaken);
        assertFalse("still signed out", SmakerService.isUserSignedIn());
        // Asks the server directly that "nowy_nick", the nickname on the refused form, has no
        // account.
        assertTrue("no account made", AppHost.get("users/exists?username=nowy_nick").contains("false"));
    }
}
