/*
 * Rules the consent's effect on ads rests on: closing the cookies splash with its X
 * counts as accepting (consents kept, the "x_akceptacja" event sent); the stand-in serves no ad, so
 * every ad place of the Today page keeps its placeholder, and the bottom rectangle's ad container
 * starts hidden; an article's web page, which carries ads, is loaded with the consent's ad
 * keyword (dfpKeywordKey=rodo, dfpKeywordValue=1).
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.obsalix.smaker.ReaderArticleTest.loaded;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Map;
import java.util.TreeMap;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import pl.obsalix.rodo.RodoActivity;
import pl.obsalix.rodo.RodoView;
import pl.obsalix.smaker.ad.AdView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsentAdsRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void closingTheSplashAcceptsAndAdsKeepPlaceholdersAndArticlePagesCarryTheConsent() {
        MainActivity main = AppHost.launch().get();
        Intent intent;
        do intent = shadowOf(main).getNextStartedActivity();
        while (!RodoActivity.class.getName().equals(intent.getComponent().getClassName()));
        RodoActivity splash = Robolectric.buildActivity(RodoActivity.class, intent).setup().get();
        ((RodoView) splash.findViewById(R.id.pl_obsalix_rodosdk_rodoContentView)).close(); // the page's X
        assertTrue("X closes the splash", splash.isFinishing());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("event rodo/klik/x_akceptacja")));

        View root = main.binding.getRoot();
        Map<String, String> ads = new TreeMap<>();
        AppHost.idleUntil(() -> { collect(root, ads); scroll(root, 400); return ads.size() >= 4; }, 20000);
        System.out.println("Ad places shown: " + ads);
        assertEquals("every place shows its placeholder; the bottom one's container is hidden",
                "{rectangle_dolny=placeholder hidden, rectangle_sg=placeholder shown, "
                        + "rectangle_sg_2=placeholder shown, rectangle_sg_3=placeholder shown}", ads.toString());

        assertTrue(AppHost.idleUntil(() -> { scroll(root, -200); return AppHost.find(root, "Jak przechowywać zioła") != null; }, 10000));
        AppHost.clickable(AppHost.find(root, "Jak przechowywać zioła")).performClick();
        String[] page = {""};
        assertTrue(AppHost.idleUntil(() -> (page[0] = loaded(root)).contains("a/201/content"), 20000));
        System.out.println("Article page: " + page[0]);
        assertTrue(page[0], page[0].endsWith("dfpKeywordKey=rodo&dfpKeywordValue=1"));
    }

    /** Each bound Today ad place and what it shows. */
    private static void collect(View view, Map<String, String> ads) {
        if (view instanceof AdView && ((AdView) view).getAdPlace() != null) {
            AdView ad = (AdView) view;
            boolean shown = ad.getBinding().adLayout.getVisibility() == View.VISIBLE
                    && ad.getBinding().placeholder.getVisibility() == View.VISIBLE;
            ads.put(ad.getAdPlace().name, shown ? "placeholder shown" : "placeholder hidden");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), ads);
        }
    }

    /** Scrolls the shown vertical lists by dy, as a user looking for a section. */
    private static void scroll(View view, int dy) {
        if (view instanceof RecyclerView && view.isShown() && view.canScrollVertically(dy)) view.scrollBy(0, dy);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i), dy);
        }
    }
}
