/*
 * Account settings: the user signs in (ania@example.com / haslo123), taps "Ustawienia" on
 * the profile tab; the settings screen sets the session's access token as the webview_access_token
 * cookie and loads the stand-in server's settings page, which, asked with that cookie, is the
 * user's page; when the page has loaded it is shown. The settings toolbar's back icon returns to
 * the profile.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void settingsFromTheProfileLoadTheAccountPageWithTheTokenCookieThenBack() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertTrue("signed in", AppHost.signInFromProfile(activity));
        assertTrue("signed in", AppHost.idleUntil(() -> SmakerService.isUserSignedIn()
                && activity.findViewById(R.id.emailInputEditText) == null && AppHost.shows(root, "ania@example.com"), 20000));

        RecyclerView list = activity.findViewById(R.id.rvList);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("settings row shown", AppHost.idleUntil(() -> AppHost.find(list, "Ustawienia") != null, 5000));
        AppHost.clickable(AppHost.find(list, "Ustawienia")).performClick();
        assertTrue("settings screen shown", AppHost.idleUntil(() -> activity.findViewById(R.id.webView) != null, 10000));

        WebView webView = activity.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        System.out.println("Settings page: " + url);
        assertEquals("http://127.0.0.1:8080/webview/profile/settings", url);
        // The code marks the cookie Secure, so the cookie manager hands it out for https only; the
        // stand-in serves plain http, so the test sends it to the page as the web view would.
        String cookie = CookieManager.getInstance().getCookie(url.replace("http:", "https:"));
        String token = SmakerService.INSTANCE.getMyAccount().getAccessToken();
        assertEquals("webview_access_token=" + token, cookie);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        page.setRequestProperty("Cookie", cookie);
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("ania@example.com"));
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url); // the web view has loaded the page
        assertTrue("page shown once loaded", AppHost.idleUntil(() -> webView.getVisibility() == View.VISIBLE, 2000));

        ((View) webView.getParent()).findViewById(R.id.toolbar).findViewById(R.id.leftIcon).performClick(); // the settings screen's own toolbar
        assertTrue("back on the profile", AppHost.idleUntil(() -> activity.findViewById(R.id.webView) == null
                && AppHost.shows(root, "ania@example.com"), 10000));
        System.out.println("After back texts: " + AppHost.visibleTexts(root));
    }
}
