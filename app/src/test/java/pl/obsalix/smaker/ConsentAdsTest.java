/*
 * What the consent answer drives: at the first start the user refuses the consent
 * splash ("remind me later"); the home Today page loads its ad places, each AdView showing the
 * stand-in's placeholder, with ad targeting rodo=0. In the profile tab's privacy settings the user
 * turns own and partners' ads on; at a later start the same ad places load, now with rodo=1. The
 * code gates neither the places nor audience measurement on the consent: IwaSdk's page view and
 * consent events are sent after refusing as after accepting, the consent events carry the answer.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import pl.obsalix.rodo.RodoActivity;
import pl.obsalix.rodo.RodoView;
import pl.obsalix.rodo.RodoViewType;
import pl.obsalix.smaker.ad.AdView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsentAdsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void theConsentAnswerTurnsTheAdTargetingOfTheSameAdPlaces() {
        MainActivity main = AppHost.launch().get();
        RodoActivity splash = Robolectric.buildActivity(RodoActivity.class, startedConsentScreen(main)).setup().get();
        ((RodoView) splash.findViewById(R.id.pl_obsalix_rodosdk_rodoContentView)).remindMeLater();
        assertTrue("remind me later closes the splash", splash.isFinishing());
        Map<String, String> refused = loadedAds(main);
        System.out.println("Ads after refusing: " + refused + " iwa: " + iwaLog());
        assertEquals("the Today page loads its ad places",
                "[rectangle_dolny, rectangle_sg, rectangle_sg_2, rectangle_sg_3]", refused.keySet().toString());
        assertTrue(refused.values().stream().allMatch("0"::equals));
        assertTrue("measurement is sent after refusing", iwaLog().contains("event rodo/klik/na_pozniej"));

        main.findViewById(R.id.profileNav).performClick();
        View root = main.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> AppHost.find(root, "Prywatność") != null, 10000));
        AppHost.clickable(AppHost.find(root, "Prywatność")).performClick();
        Intent intent = startedConsentScreen(main);
        assertEquals(RodoViewType.SETTINGS_VIEW, intent.getSerializableExtra("view_type_key"));
        RodoActivity settings = Robolectric.buildActivity(RodoActivity.class, intent).setup().get();
        RodoView view = settings.findViewById(R.id.pl_obsalix_rodosdk_rodoContentView);
        view.changeCheckbox("s_adi", true); // the page's switches call the app through its bridge
        view.changeCheckbox("s_adp", true);
        settings.onBackPressed();

        MainActivity later = AppHost.launch().get();
        Map<String, String> accepted = loadedAds(later);
        System.out.println("Ads after accepting: " + accepted + " iwa: " + iwaLog());
        assertEquals("the same ad places load", refused.keySet(), accepted.keySet());
        assertTrue(accepted.values().stream().allMatch("1"::equals));
        assertTrue("measurement is sent when consenting", iwaLog().contains("event rodo/klik/partner"));
    }

    /** Scrolls the shown lists down until the Today page's ads load: ad place name to its rodo targeting. */
    private static Map<String, String> loadedAds(MainActivity activity) {
        Map<String, String> ads = new TreeMap<>();
        AppHost.idleUntil(() -> { collect(activity.binding.getRoot(), ads); return ads.size() >= 4; }, 20000);
        return ads;
    }

    private static void collect(View view, Map<String, String> ads) {
        AdManagerAdView loaded = view instanceof AdView ? ((AdView) view).getBinding().adFrame.adView : null;
        if (loaded != null && loaded.getRequest() != null) {
            ads.put(((AdView) view).getAdPlace().name, loaded.getRequest().getCustomTargeting().get("rodo"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), ads);
        }
        if (view instanceof RecyclerView && view.isShown() && view.canScrollVertically(1)) view.scrollBy(0, 400);
    }

    private static String iwaLog() {
        return ShadowLog.getLogs().stream().map(l -> l.msg).filter(m -> m.startsWith("iwa ")).collect(Collectors.joining("; "));
    }

    /** The consent screen the activity started, skipping other started activities; null when none. */
    private static Intent startedConsentScreen(MainActivity activity) {
        Intent started;
        do started = shadowOf(activity).getNextStartedActivity();
        while (started != null && !RodoActivity.class.getName().equals(started.getComponent().getClassName()));
        return started;
    }
}
