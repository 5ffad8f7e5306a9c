/*
 * The signed-out cookbook's upload: a signed-out user saves a recipe from its home tile
 * into the local cookbook, then signs in from the profile tab; the sign-in uploads the local
 * cookbook, so the stand-in server then holds the recipe in the user's cookbook 'Obiady', the local
 * store is empty, and opening 'Obiady' on the cookbooks tab shows the recipe.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.obsalix.smaker.SaveContentTest.sheetView;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview;
import pl.obsalix.smaker.views.tiles.TileView;

/**
 * Drives one signed-out-to-signed-in run of the app, checking the screen, the server through
 * AppHost.get and the ObjectBox cookbook store between steps. Order matters: the recipe must be
 * saved while signed out, so it goes to the local store, and the server is checked before sign-in,
 * so its later hit proves the upload. tileOf finds the recipe's tile by its preview's title, so
 * the test can reach the tile's action button; sheetView comes from SaveContentTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CookbookUploadTest {

    /**
     * Runs once before any test in the class; every later AppHost call relies on what it sets up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void theLocalCookbookMovesToTheAccountOnSignIn() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        String recipe = "Pomidorowa z makaronem";
        // The feed must be loaded before scrolling, or the scroll finds no tiles.
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Jajecznica ze szczypiorkiem"), 20000));
        // The Today page's tiles are searched again after each scroll step until the recipe's tile
        // is shown.
        assertTrue("the Today page shows the recipe's tile", HomeListsTest.scrollTodayUntil(root, () -> tileOf(root, recipe) != null));
        // The save has to happen while signed out, or it would not go to the local store.
        assertFalse(SmakerService.isUserSignedIn());
        // Baseline, so the later positive check can only come from the upload.
        assertFalse("the server's cookbook does not hold it yet", AppHost.get("cookbooks/401/items").contains(recipe));

        // The tile's action button opens the save sheet.
        tileOf(root, recipe).getBinding().getActionButton().performClick();
        assertTrue(AppHost.idleUntil(() -> sheetView(activity, R.id.shareOption) != null, 10000));
        sheetView(activity, R.id.shareOption).performClick();
        // The count of 1 assumes the local store starts empty; the save is waited on because it
        // does not land at once.
        assertTrue("saved into the local cookbook", AppHost.idleUntil(() ->
                SmakerService.INSTANCE.getObjectBox().getCookbookStore().count() == 1, 10000));
        // The sheet may still be open after the save; it is dismissed so it does not sit over the
        // profile tab, and skipped if it already closed itself.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("obsalix_bottom_sheet");
        if (sheet != null) ((DialogFragment) sheet).dismiss();

        assertTrue("signed in", AppHost.signInFromProfile(activity));
        // The upload runs after sign-in without the test driving it, so the server is polled for
        // up to 15 s.
        boolean uploaded = AppHost.idleUntil(() -> AppHost.get("cookbooks/401/items").contains(recipe), 15000);
        System.out.println("Server cookbook after sign-in: " + AppHost.get("cookbooks/401/items"));
        assertTrue("the server holds the uploaded recipe in the user's cookbook", uploaded);
        assertEquals("the local cookbook is empty", 0, SmakerService.INSTANCE.getObjectBox().getCookbookStore().count());

        AppHost.idleUntil(() -> AppHost.find(root, "Mój profil") != null, 20000); // the sign-in screen has closed
        activity.findViewById(R.id.cookbooksNav).performClick();
        assertTrue("the tab lists the cookbook", AppHost.idleUntil(() -> AppHost.find(root, "Obiady") != null, 20000));
        AppHost.clickable(AppHost.find(root, "Obiady")).performClick();
        boolean shown = AppHost.idleUntil(() -> AppHost.shows(root, recipe), 20000);
        System.out.println("Cookbook texts: " + AppHost.visibleTexts(root));
        assertTrue("the cookbook shows the uploaded recipe", shown);
    }

    /** The shown tile of the recipe with the title, or null. */
    private static TileView tileOf(View view, String title) {
        // Only shown tiles count, so a hidden tile with the same recipe is skipped; the preview
        // must be a RecipePreview whose title equals the text exactly, and the search is
        // depth-first, returning the first match.
        if (view instanceof TileView && view.isShown() && ((TileView) view).getPreview() instanceof RecipePreview
                && title.equals(((RecipePreview) ((TileView) view).getPreview()).getTitle())) return (TileView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TileView found = tileOf(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }
}
