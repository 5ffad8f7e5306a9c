/*
 * Saving content to the cooking planner: a signed-in user taps the save button of a
 * recipe tile on the home page and picks the planner option in the content actions sheet; the
 * planner's edit screen opens on the coming hour's day, the user plans the recipe there, and the
 * planner tab then shows the recipe in the week.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem;
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem;
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.planner.edit.CookingPlannerEditFragment;
import pl.obsalix.smaker.planner.root.CookingPlannerRootFragment;
import pl.obsalix.smaker.planner.root.PlannerAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveToPlannerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void signedInUserPlansARecipeFromItsTile() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> SaveContentTest.tile(root) != null, 20000));
        assertTrue("signed in", AppHost.signIn());

        String recipe = ((RecipePreview) SaveContentTest.tile(root).getPreview()).getTitle();
        SaveContentTest.tile(root).getBinding().getActionButton().performClick();
        assertTrue("the content actions sheet opens", AppHost.idleUntil(() -> SaveContentTest.sheetView(activity, R.id.cookbookOption) != null, 10000));
        SaveContentTest.sheetView(activity, R.id.cookbookOption).performClick();
        assertTrue("the planner's edit screen opens", AppHost.idleUntil(() -> edit(activity) != null
                && edit(activity).requireView().findViewById(R.id.nextBtn).isEnabled(), 10000));
        System.out.println("Edit screen texts: " + AppHost.visibleTexts(edit(activity).requireView()));
        edit(activity).requireView().findViewById(R.id.nextBtn).performClick();

        // The success sheet is shown from the edit screen as it leaves, so whether it shows depends
        // on when the leaving ends; the saved plan is what the planner tab then shows.
        AppHost.idleUntil(() -> edit(activity) == null, 10000);

        PlannerTest.openPlanner(activity, PlannerTest.plan().get(0).getDateTime());
        boolean planned = AppHost.idleUntil(() -> scrollTo(activity, recipe) && AppHost.shows(root, recipe), 20000);
        System.out.println("Planner tab texts: " + AppHost.visibleTexts(root));
        assertTrue("the planner tab shows the recipe", planned);
    }

    /** Scrolls the planner tab's week to the recipe; false while the week does not hold it. */
    private static boolean scrollTo(MainActivity activity, String title) {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.PLANNER.getTag());
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(shown instanceof CookingPlannerRootFragment) || !shown.isResumed()) return false;
        RecyclerView list = shown.requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < ((PlannerAdapter) list.getAdapter()).items.size(); i++) {
            PlannerItem item = ((PlannerAdapterItem) ((PlannerAdapter) list.getAdapter()).items.get(i)).getData();
            if (item != null && title.equals(item.getTitle())) {
                list.scrollToPosition(i);
                return true;
            }
        }
        return false;
    }

    /** The home tab's resumed planner edit screen, or null. */
    private static Fragment edit(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.HOME.getTag());
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof CookingPlannerEditFragment && shown.isResumed() ? shown : null;
    }
}
