/*
 * The recipe page's sections, opened from the app action of 'Kurczak w sosie
 * śmietanowym': the page plays the recipe's video, lists its kitchen tools below the ingredients,
 * links to its blog (the link opens in the browser), counts the users' photos, holds the two
 * recipe ad places, and at its end recommends the other recipe of its category, which opens in
 * the reader when tapped.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Set;
import java.util.TreeSet;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.pojo.ContentType;
import pl.obsalix.smaker.ad.AdView;
import pl.obsalix.smaker.notification.action.OpenContentAppAction;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderSectionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void recipePageShowsToolsBlogPhotosAndRecommendations() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        new OpenContentAppAction(102L, ContentType.RECIPE, null).putAction(intent);
        MainActivity activity = LinksTest.launch(intent).get();
        View root = activity.binding.getRoot();
        assertTrue("the recipe opens", AppHost.idleUntil(() -> AppHost.shows(root, "Szybki obiad z patelni."), 25000));
        RecyclerView page = (RecyclerView) activity.findViewById(R.id.slider).findViewById(R.id.recyclerView);
        assertTrue("the video", AppHost.idleUntil(() -> ReaderArticleTest.loaded(page).equals("https://example.com/wideo/kurczak"), 5000));

        assertTrue("the kitchen tools", scrolledTo(page, "Przybory kuchenne") && AppHost.shows(page, "patelnia"));
        assertTrue("the users' photos with their count", scrolledTo(page, "Wykonali (0)"));
        assertTrue("the blog link", scrolledTo(page, "Ten przepis pochodzi z bloga!"));
        TextView blog = (TextView) AppHost.find(page, "Ten przepis pochodzi z bloga!");
        ((Spanned) blog.getText()).getSpans(0, blog.length(), ClickableSpan.class)[0].onClick(blog);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("the blog opens in the browser", "https://example.com/blog/kurczak", String.valueOf(browser.getData()));

        Set<String> ads = new TreeSet<>();
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            page.scrollToPosition(i);
            AppHost.idleUntil(() -> false, 50);
            collectAds(page, ads);
        }
        assertEquals("the recipe's ad places", "[rectangle_przepis, rectangle_przepis_2]", ads.toString());

        assertTrue("the recommended recipe", scrolledTo(page, "Polecane przepisy") && scrolledTo(page, "Spaghetti bolognese"));
        AppHost.clickable(AppHost.find(page, "Spaghetti bolognese")).performClick();
        assertTrue("it opens in the reader", AppHost.idleUntil(() -> AppHost.shows(root, "Włoski sos mięsny z makaronem."), 20000));
    }

    private static void collectAds(View view, Set<String> ads) {
        if (view instanceof AdView) ads.add(((AdView) view).getAdPlace().name);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectAds(((ViewGroup) view).getChildAt(i), ads);
    }

    /** Scrolls the page item by item until the text shows. */
    /** Whether the shown reader page (the one showing pageText), scrolled item by item, shows the text. */
    static boolean pageShows(View root, String pageText, String text) {
        if (!AppHost.idleUntil(() -> AppHost.shows(root, pageText), 20000)) return false;
        View view = AppHost.find(root, pageText);
        while (view.getId() != R.id.recyclerView) view = (View) view.getParent();
        return scrolledTo((RecyclerView) view, text);
    }

    static boolean scrolledTo(RecyclerView page, String text) {
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            int position = i;
            if (AppHost.idleUntil(() -> {
                page.scrollToPosition(position);
                return AppHost.shows(page, text);
            }, 300)) return true;
        }
        return false;
    }
}
