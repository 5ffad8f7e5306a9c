/*
 * A category page's filters: on the home pager's "Dania główne" page, which lists both of
 * the server's main dishes, the user taps the filters button, picks "Czas przygotowania" -> "Do 60
 * minut" on the filters screen and applies it; back on the home tab the page keeps only the dish
 * that is ready within an hour.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.smaker.home.HomeRootFragment;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.search.filters.list.FiltersListFragment;
import pl.obsalix.smaker.search.filters.singlechoice.SingleChoiceFilterFragment;

/**
 * Native graphics mode is needed because page() relies on measured layouts and on
 * getGlobalVisibleRect.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeRulesTest {

    /**
     * Starts the shared server once for the class, before any activity asks it for the category's
     * recipes.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void categoryFiltersNarrowItsPage() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        // The Today page's recipe appearing shows that the first feed request has finished, so the
        // tabs are in place.
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Jajecznica ze szczypiorkiem"), 20000));
        TabLayout tabs = root.findViewById(R.id.tabLayout);
        // contentEquals compares a String with the tab's CharSequence text; if no tab matches,
        // nothing is selected and the next wait fails.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Dania główne".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        // page(root) is null-checked before each text check because the category page may not be
        // laid out yet.
        assertTrue("category page lists both main dishes", AppHost.idleUntil(() -> page(root) != null
                && AppHost.shows(page(root), "Kurczak w sosie śmietanowym") && AppHost.shows(page(root), "Spaghetti bolognese"), 10000));

        page(root).findViewById(R.id.filtersLayout).performClick();
        // shown() returns the home tab's current screen, so the filters screen is recognised by
        // its fragment class and not only by its text.
        assertTrue("filters screen opens", AppHost.idleUntil(() -> shown(activity) instanceof FiltersListFragment
                && AppHost.shows(root, "Czas przygotowania"), 10000));
        AppHost.clickable(AppHost.find(root, "Czas przygotowania")).performClick();
        // Tapping the filter group opens the single-choice screen that lists its options.
        assertTrue(AppHost.idleUntil(() -> shown(activity) instanceof SingleChoiceFilterFragment && AppHost.shows(root, "Do 60 minut"), 10000));
        AppHost.clickable(AppHost.find(root, "Do 60 minut")).performClick();
        // The condition never holds, so this call only waits until its 300 ms run out, which lets
        // the tap on the option settle.
        AppHost.idleUntil(() -> false, 300);
        // The left toolbar icon leaves the option screen; the next line checks that the filters
        // list is shown again.
        shown(activity).requireView().findViewById(R.id.leftIcon).performClick();
        assertTrue(AppHost.idleUntil(() -> shown(activity) instanceof FiltersListFragment, 10000));
        // nextBtn on the filters list applies the choice and leaves the filters screen.
        shown(activity).requireView().findViewById(R.id.nextBtn).performClick();

        // The check needs the quick dish present and the other dish absent at once, so a page that
        // has not reloaded yet still fails it.
        assertTrue("the page keeps the quick dish", AppHost.idleUntil(() -> shown(activity) instanceof HomeRootFragment
                && page(root) != null && AppHost.shows(page(root), "Kurczak w sosie śmietanowym")
                && !AppHost.shows(page(root), "Spaghetti bolognese"), 15000));
        System.out.println("Filtered page: " + AppHost.visibleTexts(page(root)));
        // After a further second the absence is checked again, so a late unfiltered reload of the
        // page would fail the test.
        AppHost.idleUntil(() -> false, 1000);
        assertFalse(AppHost.shows(page(root), "Spaghetti bolognese"));
    }

    /** The home tab's shown screen. */
    private static Fragment shown(MainActivity activity) {
        // The home tab's host fragment is found by Page.HOME's tag; the Navigation library sets
        // the current destination as its child manager's primary navigation fragment.
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.HOME.getTag());
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The home pager's page now on screen, when it is a category page (it has the filters button). */
    private static View page(View root) {
        ViewPager2 pager = root.findViewById(R.id.viewPager);
        if (pager == null || !pager.isShown()) return null;
        // The first child of a ViewPager2 is its inner RecyclerView, whose children are the page
        // views currently attached.
        ViewGroup pages = (ViewGroup) pager.getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            View filters = page.findViewById(R.id.filtersLayout);
            // Neighbouring pages can stay attached while off screen, so a page counts only if its
            // filters button is shown and at least partly inside the visible area.
            if (filters != null && filters.isShown() && filters.getGlobalVisibleRect(new Rect())) return page;
        }
        // Also returned for the Today page, which has no filters button.
        return null;
    }
}
