/*
 * Search with a multi-choice filter, clearing it and opening a result: the user searches
 * "pomidor" (three matches), opens the filters, "Składniki", ticks "Pomidor" and "Makaron", goes
 * back and accepts: the salad without pasta drops out; the filters bar's clear button brings it
 * back; tapping "Spaghetti bolognese" opens it in the reader with its description and ingredients.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.search.SearchFragment;
import pl.obsalix.smaker.search.filters.list.FiltersListFragment;
import pl.obsalix.smaker.search.filters.multichoice.MultiChoiceFilterFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchMoreTest {
    /**
     * All three titles match "pomidor"; only SALAD lacks pasta, so it is the one the "Makaron"
     * tick should drop.
     */
    private static final String SALAD = "Sałatka z pomidorów i ogórków", SOUP = "Pomidorowa z makaronem", PASTA = "Spaghetti bolognese";

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void multiChoiceFilterNarrowsClearingRestoresAndAResultOpens() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        // "Zupy" appears on the search home, so its presence marks the home tab as laid out before
        // typing.
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        EditText field = (EditText) activity.getMainToolbarView().getSearchView().getBinding().text;
        field.requestFocus();
        // Focusing the field moves the home tab to SearchFragment; waiting for it keeps the text
        // below from reaching an earlier screen.
        assertTrue(AppHost.idleUntil(() -> shown(activity) instanceof SearchFragment, 10000));
        field.setText("pomidor");
        assertTrue("three matches", AppHost.idleUntil(() -> AppHost.shows(root, SALAD) && AppHost.shows(root, SOUP) && AppHost.shows(root, PASTA), 15000));

        activity.getMainToolbarView().getSearchView().getBinding().rightIcon.performClick();
        assertTrue(AppHost.idleUntil(() -> shown(activity) instanceof FiltersListFragment && AppHost.shows(root, "Składniki"), 10000));
        clickText(root, "Składniki");
        assertTrue("multi-choice list opens", AppHost.idleUntil(() -> shown(activity) instanceof MultiChoiceFilterFragment
                && AppHost.find(root, "Makaron") != null, 10000));
        clickText(root, "Pomidor");
        clickText(root, "Makaron");
        // The condition never holds, so this simply idles up to the 300 limit and lets both ticks
        // settle before leaving; the false result is ignored.
        AppHost.idleUntil(() -> false, 300);
        // leftIcon leaves the multi-choice screen; the next wait expects the filters list, where
        // nextBtn applies the ticks.
        shown(activity).requireView().findViewById(R.id.leftIcon).performClick();
        assertTrue(AppHost.idleUntil(() -> shown(activity) instanceof FiltersListFragment, 10000));
        shown(activity).requireView().findViewById(R.id.nextBtn).performClick();
        assertTrue("both ticked options narrow the results", AppHost.idleUntil(() -> shown(activity) instanceof SearchFragment
                && AppHost.shows(root, SOUP) && AppHost.shows(root, PASTA) && !AppHost.shows(root, SALAD), 15000));
        System.out.println("Filtered: " + AppHost.visibleTexts(root));

        // clearBtn belongs to the search screen shown after filtering; the result must list all
        // three matches again.
        shown(activity).requireView().findViewById(R.id.clearBtn).performClick();
        assertTrue("clearing the filters lists all matches again", AppHost.idleUntil(() -> AppHost.shows(root, SALAD)
                && AppHost.shows(root, SOUP) && AppHost.shows(root, PASTA), 15000));

        AppHost.clickable(AppHost.find(root, PASTA)).performClick();
        // The slider marks the reader as open; the description line and "400 g spaghetti" confirm
        // it loaded the recipe that was tapped.
        assertTrue("the result opens in the reader", AppHost.idleUntil(() -> activity.findViewById(R.id.slider) != null
                && AppHost.shows(root, "Włoski sos mięsny z makaronem.") && AppHost.shows(root, "400 g spaghetti"), 20000));
        System.out.println("Reader: " + AppHost.visibleTexts(root));

        activity.getOnBackPressedDispatcher().onBackPressed();
        // A fixed idle rather than a condition, so the assertion below checks the state once,
        // without polling.
        AppHost.idleUntil(() -> false, 3000);
        assertTrue("back from the reader lists all matches, the cleared filters staying cleared", shown(activity) instanceof SearchFragment
                && AppHost.shows(root, SALAD) && AppHost.shows(root, SOUP) && AppHost.shows(root, PASTA));
    }

    /** The home tab's shown screen. */
    private static Fragment shown(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.HOME.getTag());
        // The home tab's host fragment is found by its page tag; its primary navigation fragment
        // is the screen it shows now, null before the host exists.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the clickable view holding the shown text, as a finger on that row would. */
    private static void clickText(View view, String text) {
        View hit = AppHost.find(view, text);
        while (hit != null && !hit.isClickable()) hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
        // performClick returns true only when a click listener ran, so a clickable row with no
        // listener also fails here.
        assertTrue("a clickable row shows " + text, hit != null && hit.performClick());
    }
}
