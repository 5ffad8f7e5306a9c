/*
 * The Today page's lists: the user scrolls the home tab's Today page, which shows the
 * stand-in server's leaflets (ShoppingPaperApiClient) and opens a tapped one in the browser, taps "show all" on the occasional slider
 * into OccasionalContentListFragment, which lists the server's occasional recipes, goes back and
 * taps "show all" on the articles slider into ArticlesListFragment, whose category tabs each page
 * through that category's articles.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.home.holders.TodayContentAdapter;
import com.google.android.material.tabs.TabLayout;
import java.util.function.Predicate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.smaker.home.HomeListKind;
import pl.obsalix.smaker.home.today.slider.TilesSliderView;
import pl.obsalix.smaker.navigation.Page;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeListsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void todayShowsLeafletsAndOpensOccasionalAndArticleLists() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Jajecznica ze szczypiorkiem"), 20000));
        NavController nav = NavHostFragment.findNavController(
                activity.getSupportFragmentManager().findFragmentByTag(Page.HOME.getTag()));

        // Leaflets on the Today page, then the occasional slider's "show all"
        assertTrue("Today page shows the server's leaflets", scrollTodayUntil(root, () -> AppHost.shows(root, "Sklep Osiedlowy")));
        System.out.println("Today texts: " + AppHost.visibleTexts(root));
        // A tap on a leaflet opens its url in the browser
        AppHost.clickable(AppHost.find(root, "Sklep Osiedlowy")).performClick();
        AppHost.idleUntil(() -> false, 300);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8080/ding/papers/701", opened.getDataString());
        showAll(root, HomeListKind.OCCASIONAL);
        assertTrue("occasional list opens with its recipes", AppHost.idleUntil(() ->
                nav.getCurrentDestination().getId() == R.id.occasionalContentListFragment
                        && AppHost.shows(root, "Spaghetti bolognese"), 10000));
        System.out.println("Occasional list: " + AppHost.visibleTexts(root));

        // Back, the articles slider's "show all": category tabs, each with its articles
        nav.popBackStack();
        AppHost.idleUntil(() -> false, 500);
        showAll(root, HomeListKind.ARTICLES);
        assertTrue("articles list opens on all articles", AppHost.idleUntil(() ->
                nav.getCurrentDestination().getId() == R.id.articlesListFragment
                        && AppHost.shows(root, "Ile wody pić w upały") && AppHost.shows(root, "Jak przechowywać zioła"), 10000));
        System.out.println("Articles list: " + AppHost.visibleTexts(root));
        TabLayout tabs = (TabLayout) findView(root, v -> v instanceof TabLayout && v.isShown() && AppHost.shows(v, "Sezonowe"));
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Sezonowe".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        assertTrue("another category pages its articles",
                AppHost.idleUntil(() -> AppHost.shows(root, "Sezon na truskawki"), 10000));
        System.out.println("Articles category: " + AppHost.visibleTexts(root));
    }

    /** Scrolls the Today list item by item until the condition holds. */
    static boolean scrollTodayUntil(View root, java.util.function.BooleanSupplier condition) {
        RecyclerView today = (RecyclerView) findView(root, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof TodayContentAdapter);
        for (int i = 0; i < today.getAdapter().getItemCount(); i++) {
            today.scrollToPosition(i);
            if (AppHost.idleUntil(condition, 300)) return true;
        }
        return false;
    }

    private static void showAll(View root, HomeListKind kind) {
        Predicate<View> slider = v -> v instanceof TilesSliderView && v.isShown() && ((TilesSliderView) v).getShowMoreType() == kind;
        assertTrue(kind + " slider shown", scrollTodayUntil(root, () -> findView(root, slider) != null));
        ((TilesSliderView) findView(root, slider)).getBinding().showAllBtn.performClick();
    }

    private static View findView(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
