/*
 * Browsing the home feed: from the home tab the user opens a category page of the pager
 * (its recipes and filters button), goes back to the Today page, taps "show all" on the latest
 * recipes into LatestRecipesListFragment, which lists the server's latest recipes, and taps one
 * there, which opens it in the reader (ContentsSliderFragment) under its title.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.tabs.TabLayout;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.smaker.navigation.Page;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFeedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void browsesCategoryPageAndLatestListAndOpensARecipe() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Jajecznica ze szczypiorkiem"), 20000));
        NavController nav = NavHostFragment.findNavController(
                activity.getSupportFragmentManager().findFragmentByTag(Page.HOME.getTag()));

        // Category page "Desery": its recipe and the filters button
        TabLayout tabs = root.findViewById(R.id.tabLayout);
        selectTab(tabs, "Desery");
        assertTrue("category page shows its recipes",
                AppHost.idleUntil(() -> AppHost.shows(root, "Szarlotka babci"), 10000));
        System.out.println("Category page: " + AppHost.visibleTexts(root));
        View filters = root.findViewById(R.id.filtersLayout);
        assertTrue("category page shows the filters button", filters != null && filters.isShown());

        // Back to the Today page, "show all" of the latest recipes
        selectTab(tabs, "Dzisiaj");
        AppHost.idleUntil(() -> root.findViewById(R.id.showAllBtn) != null, 5000);
        root.findViewById(R.id.showAllBtn).performClick();
        assertTrue("latest recipes list opens", AppHost.idleUntil(() ->
                nav.getCurrentDestination().getId() == R.id.latestRecipesListFragment
                        && AppHost.shows(root, "Kurczak w sosie śmietanowym"), 10000));
        System.out.println("Latest list: " + AppHost.visibleTexts(root));

        // Tap a recipe: the reader opens with its title
        AppHost.clickable(AppHost.find(root, "Kurczak w sosie śmietanowym")).performClick();
        assertTrue("reader opens the recipe", AppHost.idleUntil(() ->
                nav.getCurrentDestination().getId() == R.id.contentsSliderFragment
                        && AppHost.shows(root, "Kurczak w sosie śmietanowym"), 10000));
        System.out.println("Reader: " + AppHost.visibleTexts(root));
    }

    private static void selectTab(TabLayout tabs, String text) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        AppHost.idleUntil(() -> false, 300);
    }
}
