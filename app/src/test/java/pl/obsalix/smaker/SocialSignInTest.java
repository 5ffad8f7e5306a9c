/*
 * Password reset and social sign-in. On the profile tab's sign-in form the user taps
 * "forgot password": the browser opens the reset page at the build type's base URL, which the
 * stand-in server serves. The user taps Facebook: the Facebook login stand-in refuses, the form
 * says so and the app stays signed out. Then the user taps Google and picks a new account in the
 * Google Sign-In stand-in's form; the Firebase stand-in signs it in, the server has no account for
 * it, so the app asks for a nickname (prefilled from the e-mail); the user accepts the policy and
 * signs up, and the app is signed in with the account the server now holds.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import com.google.android.gms.auth.api.signin.GoogleSignInStandInActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialSignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void passwordResetThenSocialSignUpWithANickname() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertTrue("sign-in form shown", AppHost.openSignIn(activity));

        activity.findViewById(R.id.googleSignIn).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8080/password/reset", browser.getDataString());
        assertTrue(AppHost.get("password/reset").contains("Resetowanie hasła"));
        assertTrue(AppHost.get("password/reset?email=ania@example.com").contains("Wysłaliśmy link"));

        activity.findViewById(R.id.btnFacebook).performClick();
        boolean refused = AppHost.idleUntil(() -> AppHost.shows(root, "Spróbuj ponownie za chwilę"), 10000);
        System.out.println("After Facebook texts: " + AppHost.visibleTexts(root));
        assertTrue("the form says that Facebook sign-in failed", refused);
        assertFalse("Facebook refused: still signed out", SmakerService.isUserSignedIn());

        activity.findViewById(R.id.btnGoogle).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(GoogleSignInStandInActivity.class, pick).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("nowy.kucharz@example.com");
        form.getChildAt(1).performClick();
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue("nickname step shown", AppHost.idleUntil(() -> activity.findViewById(R.id.nickInput) != null, 15000));
        assertEquals("nowy.kucharz", ((EditText) activity.findViewById(R.id.nickInput)).getText().toString());
        ((CheckBox) activity.findViewById(R.id.checkBoxPolicy)).setChecked(true);
        activity.findViewById(R.id.signUpButton).performClick();
        boolean signedIn = AppHost.idleUntil(() -> SmakerService.isUserSignedIn() && activity.findViewById(R.id.nickInput) == null, 15000);
        System.out.println("After social sign-up texts: " + AppHost.visibleTexts(root));
        assertTrue("signed in with the Google account", signedIn);
        assertTrue("profile shows the new nickname", AppHost.shows(root, "nowy.kucharz"));
        assertTrue("the server holds the account", AppHost.get("users/exists?username=nowy.kucharz").contains("true"));
    }
}
