/*
 * The consent job: the app's first start against the stand-in server opens the consent
 * assistant's cookies splash (RodoActivity, SPLASH_COOKIES_VIEW), which loads the consent page from
 * the stand-in consent server and shows the accept button; the user accepts, the screen closes, the
 * consents are kept in RodoPreferences and the ad targeting turns to "1"; a later start does not
 * ask again.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.rodo.ConsentCategory;
import pl.obsalix.rodo.RodoActivity;
import pl.obsalix.rodo.RodoPreferences;
import pl.obsalix.rodo.RodoSdk;
import pl.obsalix.rodo.RodoTargeting;
import pl.obsalix.rodo.RodoViewType;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void acceptingTheConsentSplashKeepsTheConsentsAndTurnsAdTargetingOn() throws Exception {
        MainActivity main = AppHost.launch().get();
        RodoPreferences preferences = RodoPreferences.getInstance(main);
        assertFalse("nothing accepted at first start", preferences.preferences.getBoolean("accept_clicked", false));
        assertEquals("0", RodoTargeting.getCustomTargeting().getSecond());

        Intent intent = startedConsentScreen(main);
        assertTrue("the first start opens the consent screen", intent != null);
        assertEquals(RodoViewType.SPLASH_COOKIES_VIEW, intent.getSerializableExtra("view_type_key"));
        RodoActivity rodo = Robolectric.buildActivity(RodoActivity.class, intent).setup().get();
        View root = rodo.findViewById(R.id.pl_obsalix_rodosdk_rodoContentView);
        WebView web = rodo.findViewById(R.id.contentWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        System.out.println("Consent page: " + url);
        assertTrue(url, url.startsWith("http://127.0.0.1:8080/rodo/splash?"));
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("Ustawienia prywatności"));
        // the web view reports the page as loaded: the accept button becomes usable
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        Button accept = rodo.findViewById(R.id.acceptButton);
        assertTrue(accept.isEnabled());
        System.out.println("Consent screen texts: " + AppHost.visibleTexts(root));
        assertTrue(AppHost.shows(root, "Akceptuję"));

        accept.performClick();
        AppHost.idleUntil(rodo::isFinishing, 2000);
        assertTrue("the consent screen closes", rodo.isFinishing());
        assertTrue(preferences.preferences.getBoolean("accept_clicked", false));
        for (ConsentCategory category : RodoSdk.getSplashCategories()) {
            assertTrue(category + " consented", preferences.isEnabled(category));
        }
        assertEquals("ad targeting carries the consent", "1", RodoTargeting.getCustomTargeting().getSecond());

        MainActivity later = AppHost.launch().get();
        assertEquals("a later start does not ask again", null, startedConsentScreen(later));
    }

    /** The consent screen the activity started, skipping other started activities; null when none. */
    private static Intent startedConsentScreen(MainActivity activity) {
        Intent started;
        do started = shadowOf(activity).getNextStartedActivity();
        while (started != null && !RodoActivity.class.getName().equals(started.getComponent().getClassName()));
        return started;
    }
}
