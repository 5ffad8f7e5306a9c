/*
 * Cookbooks: a signed-in user opens the cookbooks tab and sees their cookbook 'Obiady'
 * from the stand-in server, creates a new cookbook 'Na grilla' for a recipe (the server then holds
 * it and the tab lists it), and opening 'Obiady' shows its recipes.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import pl.obsalix.smaker.views.tiles.TileView;

/**
 * Runs one signed-in walk through the cookbooks tab, waiting after each click or back press with
 * AppHost.idleUntil for screen text or server state. The new cookbook is made from inside
 * 'Obiady', so the back press lands on the tab, which must then list both cookbooks. sheetView
 * searches only the top-level DialogFragments of the activity's fragment manager, where the save
 * sheet and the name sheet are found.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CookbooksTest {

    /**
     * Runs once before the test; the AppHost calls below rely on it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void signedInUserListsCreatesAndOpensCookbooks() throws Exception {
        ActivityController<MainActivity> controller = AppHost.launch();
        MainActivity activity = controller.get();
        View root = activity.binding.getRoot();
        // Home must be up before signing in.
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());

        activity.findViewById(R.id.cookbooksNav).performClick();
        // Opening the tab loads the list from the server, so the cookbook's name is polled for.
        boolean listed = AppHost.idleUntil(() -> AppHost.shows(root, "Obiady"), 20000);
        System.out.println("Cookbooks tab texts: " + AppHost.visibleTexts(root));
        assertTrue("cookbooks tab lists the user's cookbook", listed);

        AppHost.clickable(AppHost.find(root, "Obiady")).performClick();
        // Both recipes must show, proving the cookbook's items loaded and not only its header.
        boolean opened = AppHost.idleUntil(() -> AppHost.shows(root, "Kurczak w sosie śmietanowym")
                && AppHost.shows(root, "Spaghetti bolognese"), 20000);
        System.out.println("Cookbook screen texts: " + AppHost.visibleTexts(root));
        assertTrue("the opened cookbook shows its recipes", opened);

        // A recipe's save button -> "to a cookbook" -> a new cookbook's name -> OK.
        View tile = AppHost.find(root, "Spaghetti bolognese");
        while (!(tile instanceof TileView)) tile = (View) tile.getParent();
        ((TileView) tile).getBinding().getActionButton().performClick();
        // The action button's sheet offers the save option, which leads on to choosing or naming a
        // cookbook.
        AppHost.idleUntil(() -> sheetView(activity, R.id.shareOption) != null, 5000);
        sheetView(activity, R.id.shareOption).performClick();
        // The name field belongs to a sheet that opens after the first one, so it is waited for.
        AppHost.idleUntil(() -> sheetView(activity, R.id.inputField) != null, 5000);
        ((TextView) sheetView(activity, R.id.inputField)).setText("Na grilla");
        // The OK button is polled until it becomes enabled once a name is typed.
        AppHost.idleUntil(() -> sheetView(activity, R.id.primaryButton).isEnabled(), 5000);
        sheetView(activity, R.id.primaryButton).performClick();
        // The server's cookbook list for user 1 must name the new cookbook before the screen is
        // checked.
        assertTrue("the server holds the new cookbook", AppHost.idleUntil(() -> AppHost.get("users/1/cookbooks").contains("Na grilla"), 10000));

        // Back from the opened cookbook returns to the tab, which must reload to list the new one.
        activity.getOnBackPressedDispatcher().onBackPressed();
        boolean created = AppHost.idleUntil(() -> AppHost.shows(root, "Na grilla") && AppHost.shows(root, "Obiady"), 20000);
        System.out.println("Cookbooks tab texts: " + AppHost.visibleTexts(root));
        assertTrue("the cookbooks tab lists the new cookbook", created);
    }

    /** The view with this id in the shown bottom sheet, or null. */
    private static View sheetView(MainActivity activity, int id) {
        // Fragments are checked in the manager's order and the first hit is returned; fragments
        // that are not dialogs, or whose view is not yet made, are skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View found = f instanceof DialogFragment && f.getView() != null ? f.getView().findViewById(id) : null;
            if (found != null) return found;
        }
        return null;
    }
}
