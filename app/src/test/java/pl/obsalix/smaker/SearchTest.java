/*
 * Search by text with filters: on the home tab the user taps the toolbar's search field,
 * which opens the search screen, types "pomidor" and sees the stand-in server's three matching
 * recipes; then taps the filters icon, opens "Czas przygotowania", picks "Do 30 minut", goes back
 * and accepts: the results narrow to the one recipe ready within 30 minutes.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.search.SearchFragment;
import pl.obsalix.smaker.search.filters.list.FiltersListFragment;
import pl.obsalix.smaker.search.filters.singlechoice.SingleChoiceFilterFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void typedQueryListsMatchesAndAFilterNarrowsThem() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));

        EditText field = (EditText) activity.getMainToolbarView().getSearchView().getBinding().text;
        field.requestFocus();
        assertTrue("tapping the field opens search", AppHost.idleUntil(() -> shown(activity) instanceof SearchFragment, 10000));
        field.setText("pomidor");
        assertTrue("results list the server's matches", AppHost.idleUntil(() -> AppHost.shows(root, "Sałatka z pomidorów i ogórków")
                && AppHost.shows(root, "Pomidorowa z makaronem") && AppHost.shows(root, "Spaghetti bolognese"), 15000));
        System.out.println("Results: " + AppHost.visibleTexts(root));

        activity.getMainToolbarView().getSearchView().getBinding().rightIcon.performClick();
        assertTrue("filters list opens", AppHost.idleUntil(() -> shown(activity) instanceof FiltersListFragment
                && AppHost.shows(root, "Czas przygotowania"), 10000));
        clickText(root, "Czas przygotowania");
        assertTrue(AppHost.idleUntil(() -> shown(activity) instanceof SingleChoiceFilterFragment
                && AppHost.shows(root, "Do 30 minut"), 10000));
        clickText(root, "Do 30 minut");
        AppHost.idleUntil(() -> false, 300);
        shown(activity).requireView().findViewById(R.id.leftIcon).performClick();
        assertTrue(AppHost.idleUntil(() -> shown(activity) instanceof FiltersListFragment, 10000));
        shown(activity).requireView().findViewById(R.id.nextBtn).performClick();
        assertTrue("results narrow to the filter", AppHost.idleUntil(() -> shown(activity) instanceof SearchFragment
                && AppHost.shows(root, "Sałatka z pomidorów i ogórków") && !AppHost.shows(root, "Pomidorowa z makaronem"), 15000));
        System.out.println("Filtered: " + AppHost.visibleTexts(root));
        assertFalse(AppHost.shows(root, "Spaghetti bolognese"));
    }

    /** The home tab's shown screen. */
    private static Fragment shown(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.HOME.getTag());
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the clickable view holding the shown text, as a finger on that row would. */
    private static void clickText(View view, String text) {
        View hit = AppHost.find(view, text);
        while (hit != null && !hit.isClickable()) hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
        assertTrue("a clickable row shows " + text, hit != null && hit.performClick());
    }
}
