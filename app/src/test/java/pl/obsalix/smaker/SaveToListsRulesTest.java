/*
 * Saving content, the existing-target branch: instead of typing a new name, a signed-in
 * user taps the form's title, picks one of their own cookbooks, then one of their own shopping
 * lists, from the search dialog; the pick saves at once, the success sheet shows, and the server's
 * cookbook holds the recipe while the shopping tab counts the recipe's ingredients on the old list.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import pl.obsalix.backend.AppPreferences;
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveToListsRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void signedInUserSavesIntoAnExistingCookbookAndAnExistingShoppingList() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> SaveContentTest.tile(root) != null, 20000));
        assertTrue("signed in", AppHost.signIn());
        AppPreferences.INSTANCE.setShoppingRootTutorialShowed(true);
        RecipePreview recipe = (RecipePreview) SaveContentTest.tile(root).getPreview();

        pick(activity, root, R.id.shareOption, "Obiady", R.string.dialog_added_to_cookbook);
        try (InputStream in = new URL("http://127.0.0.1:8080/cookbooks/401/items").openStream()) {
            assertTrue("the server's cookbook holds the recipe", new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(recipe.getTitle()));
        }

        pick(activity, root, R.id.shoppingListOption, "Zakupy na weekend", R.string.dialog_added_to_shopping_list);
        String count = "1/" + (3 + SaveToListsTest.ingredients(recipe.getId()));
        activity.findViewById(R.id.shoppingNav).performClick();
        boolean listed = AppHost.idleUntil(() -> AppHost.shows(root, count), 20000);
        System.out.println("Shopping tab texts: " + AppHost.visibleTexts(root));
        assertTrue("the old list counts the recipe's ingredients too", listed);
    }

    /** Opens the tile's option form, picks the name from the title's search dialog and waits for the success sheet. */
    private static void pick(MainActivity activity, View root, int option, String name, int success) {
        SaveContentTest.tile(root).getBinding().getActionButton().performClick();
        assertTrue(AppHost.idleUntil(() -> SaveContentTest.sheetView(activity, option) != null, 10000));
        SaveContentTest.sheetView(activity, option).performClick();
        assertTrue("the form opens", AppHost.idleUntil(() -> SaveContentTest.sheetView(activity, R.id.titleLabel) != null, 10000));
        SaveContentTest.sheetView(activity, R.id.titleLabel).performClick();
        assertTrue("the search dialog lists " + name, AppHost.idleUntil(() -> named(dialog(), name) != null, 10000));
        named(dialog(), name).performClick();
        String added = activity.getString(success);
        boolean shown = AppHost.idleUntil(() -> SaveContentTest.sheetView(activity, 0) != null
                && AppHost.shows(SaveContentTest.sheetView(activity, 0), added), 15000);
        assertTrue("the success sheet shows after picking " + name, shown);
    }

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    private static View named(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = named(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
