/*
 * Editing cookbooks: a signed-in user opens the cookbook 'Obiady', shares it (the share
 * text carries its link) and copies it (the stand-in server then holds the copy); taps edit,
 * renames it to 'Obiady i kolacje', removes 'Spaghetti bolognese' from it and saves (the server then
 * holds the new title and one recipe); back on the cookbooks tab the user opens the cookbook's
 * options from its tile's more button, picks delete and confirms: the server no longer holds it and
 * the tab lists only the copy.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.smaker.views.tiles.TileView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CookbookEditTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void userRenamesEditsAndDeletesACookbook() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());
        activity.findViewById(R.id.cookbooksNav).performClick();
        assertTrue("the tab lists the cookbook", AppHost.idleUntil(() -> AppHost.shows(root, "Obiady"), 20000));
        AppHost.clickable(AppHost.find(root, "Obiady")).performClick();
        assertTrue("the cookbook opens", AppHost.idleUntil(() -> AppHost.shows(root, "Spaghetti bolognese"), 20000));

        byId(root, R.id.shareIcon).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        System.out.println("Shared: " + shared);
        assertTrue("the share text carries the cookbook's link", shared.contains("/c/401"));
        byId(root, R.id.copy).performClick();
        assertTrue("the server holds the copy", AppHost.idleUntil(() -> AppHost.get("users/1/cookbooks").contains("\"total\":2"), 10000));

        byId(root, R.id.editIcon).performClick();
        assertTrue("the edit screen opens", AppHost.idleUntil(() -> byId(root, R.id.editText) != null
                && AppHost.find(root, "Spaghetti bolognese") != null, 20000));
        ((TextView) byId(root, R.id.editText)).setText("Obiady i kolacje");
        View tile = AppHost.find(root, "Spaghetti bolognese");
        while (!(tile instanceof TileView)) tile = (View) tile.getParent();
        ((TileView) tile).getBinding().getSecondaryButton().performClick();
        AppHost.idleUntil(() -> byId(root, R.id.save).isEnabled(), 5000);
        byId(root, R.id.save).performClick();
        boolean saved = AppHost.idleUntil(() -> AppHost.get("cookbooks/401").contains("Obiady i kolacje")
                && !AppHost.get("cookbooks/401/items").contains("Spaghetti") && AppHost.get("cookbooks/401/items").contains("Kurczak"), 10000);
        System.out.println("Cookbook after saving: " + AppHost.get("cookbooks/401") + " " + AppHost.get("cookbooks/401/items"));
        assertTrue("the server holds the new title and the remaining recipe", saved);

        AppHost.idleUntil(() -> byId(root, R.id.editIcon) != null, 5000);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("the tab lists the renamed cookbook", AppHost.idleUntil(() -> AppHost.shows(root, "Obiady i kolacje"), 20000));
        tile = AppHost.find(root, "Obiady i kolacje");
        while (tile.findViewById(R.id.moreBtn) == null) tile = (View) tile.getParent();
        tile.findViewById(R.id.moreBtn).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue("the options sheet opens", AppHost.idleUntil(() -> sheetView(fm, R.id.delete) != null, 5000));
        sheetView(fm, R.id.delete).performClick();
        assertTrue("the confirmation opens", AppHost.idleUntil(() -> sheetView(fm, R.id.buttonOk) != null, 5000));
        sheetView(fm, R.id.buttonOk).performClick();
        assertTrue("the server no longer holds it", AppHost.idleUntil(() -> AppHost.get("users/1/cookbooks").contains("\"total\":1")
                && !AppHost.get("users/1/cookbooks").contains("Obiady i kolacje"), 10000));
        boolean unlisted = AppHost.idleUntil(() -> AppHost.find(root, "Obiady i kolacje") == null && AppHost.find(root, "Obiady") != null, 10000);
        System.out.println("Cookbooks tab texts: " + AppHost.visibleTexts(root));
        assertTrue("the tab lists only the copy", unlisted);
    }

    /** The view with this id in a shown bottom sheet under this fragment manager, at any depth, or null. */
    private static View sheetView(FragmentManager fm, int id) {
        for (Fragment f : fm.getFragments()) {
            View found = f instanceof DialogFragment && f.getView() != null ? f.getView().findViewById(id) : null;
            if (found == null) found = sheetView(f.getChildFragmentManager(), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The first shown view with this id, or null. */
    private static View byId(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byId(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }
}
