/*
 * Rules the consent job rests on: on the cookies splash "remind me later" refuses, so
 * it closes with no consent kept and ad targeting "0"; the privacy settings screen (SETTINGS_VIEW) has no
 * accept button, a page refusing partners' ads keeps ad targeting at "0" while own ads are on,
 * back closes the settings screen, and a page load error shows the retry dialog to the user.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import pl.obsalix.rodo.ConsentCategory;
import pl.obsalix.rodo.RodoActivity;
import pl.obsalix.rodo.RodoPreferences;
import pl.obsalix.rodo.RodoSdk;
import pl.obsalix.rodo.RodoTargeting;
import pl.obsalix.rodo.RodoView;
import pl.obsalix.rodo.RodoViewType;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsentRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void refusalsKeepAdsOffAndALoadErrorOffersRetry() {
        // The splash is built directly from an intent, not from one MainActivity starts, so this
        // test does not depend on the home screen; view_type_key is the same extra ConsentAdsTest
        // finds on the consent intent MainActivity starts.
        Intent splashIntent = new Intent(RuntimeEnvironment.getApplication(), RodoActivity.class)
                .putExtra("view_type_key", RodoViewType.SPLASH_COOKIES_VIEW)
                .putExtra("view_color_key", RodoSdk.INSTANCE.getColor());
        RodoActivity splash = Robolectric.buildActivity(RodoActivity.class, splashIntent).setup().get();
        ((RodoView) splash.findViewById(R.id.pl_obsalix_rodosdk_rodoContentView)).remindMeLater();
        assertTrue("remind me later closes the splash", splash.isFinishing());
        // Every splash category must be unset after refusing; if the category list were empty,
        // this loop would check nothing.
        for (ConsentCategory category : RodoSdk.getSplashCategories()) {
            assertFalse(category + " not consented", RodoPreferences.getInstance(splash).isEnabled(category));
        }
        // Only the second value of the custom targeting pair is checked; it is "0" once nothing is
        // consented.
        assertEquals("0", RodoTargeting.getCustomTargeting().getSecond());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RodoActivity.class)
                .putExtra("view_type_key", RodoViewType.SETTINGS_VIEW)
                .putExtra("view_color_key", RodoSdk.INSTANCE.getColor());
        RodoActivity rodo = Robolectric.buildActivity(RodoActivity.class, intent).setup().get();
        RodoView view = rodo.findViewById(R.id.pl_obsalix_rodosdk_rodoContentView);
        assertEquals("settings have no accept button", View.GONE, view.acceptButton.getVisibility());

        // With own ads (s_adi) on and partners' ads (s_adp) off, the targeting below stays "0", so
        // own ads alone do not lift it to "1".
        view.changeCheckbox("s_adi", true);
        view.changeCheckbox("s_adp", false);
        // The preferences are read after both switch changes, through the settings activity rather
        // than the splash above.
        RodoPreferences preferences = RodoPreferences.getInstance(rodo);
        assertTrue(preferences.isEnabled(ConsentCategory.ADS_OBSALIX));
        assertFalse(preferences.isEnabled(ConsentCategory.ADS_PARTNERS));
        assertEquals("partners refused: no consent in ad targeting", "0", RodoTargeting.getCustomTargeting().getSecond());

        WebView web = rodo.findViewById(R.id.contentWebView);
        // The error is raised by calling the WebView's client directly, with null request and
        // response, rather than through a failed load.
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, null, null);
        // getLatestDialog gives the most recently shown dialog; the cast expects an AppCompat
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("load error shows the retry dialog", dialog != null && dialog.isShowing());
        assertEquals("Spróbuj ponownie", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // Back comes last, so the dialog and preferences above are checked while the activity is
        // still open.
        rodo.onBackPressed();
        assertTrue("back closes the settings", rodo.isFinishing());
    }
}
