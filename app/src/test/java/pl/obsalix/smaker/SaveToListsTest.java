/*
 * Saving content to a shopping list: a signed-in user taps the save button of a recipe
 * tile on the home page, picks the shopping-list option in the content actions sheet, names a new
 * list and confirms; the success sheet shows, and the shopping tab then shows the new list holding
 * as many (unchecked) items as the recipe on the stand-in server has ingredients.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.AppPreferences;
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveToListsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void signedInUserSavesARecipesIngredientsIntoANewShoppingList() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> SaveContentTest.tile(root) != null, 20000));
        assertTrue("signed in", AppHost.signIn());
        AppPreferences.INSTANCE.setShoppingRootTutorialShowed(true);

        long recipe = ((RecipePreview) SaveContentTest.tile(root).getPreview()).getId();
        SaveContentTest.tile(root).getBinding().getActionButton().performClick();
        assertTrue("the content actions sheet opens", AppHost.idleUntil(() -> SaveContentTest.sheetView(activity, R.id.shoppingListOption) != null, 10000));
        SaveContentTest.sheetView(activity, R.id.shoppingListOption).performClick();
        assertTrue("the shopping list form opens", AppHost.idleUntil(() -> SaveContentTest.sheetView(activity, R.id.inputField) != null, 10000));
        ((TextView) SaveContentTest.sheetView(activity, R.id.inputField)).setText("Obiad w niedzielę");
        SaveContentTest.sheetView(activity, R.id.primaryButton).performClick();

        String added = activity.getString(R.string.dialog_added_to_shopping_list);
        boolean shown = AppHost.idleUntil(() -> SaveContentTest.sheetView(activity, 0) != null
                && AppHost.shows(SaveContentTest.sheetView(activity, 0), added), 15000);
        System.out.println("Sheet texts: " + (SaveContentTest.sheetView(activity, 0) == null ? "-" : AppHost.visibleTexts(SaveContentTest.sheetView(activity, 0))));
        assertTrue("the success sheet shows", shown);

        String count = "0/" + ingredients(recipe);
        activity.findViewById(R.id.shoppingNav).performClick();
        boolean listed = AppHost.idleUntil(() -> AppHost.shows(root, "Obiad w niedzielę") && AppHost.shows(root, count), 20000);
        System.out.println("Shopping tab texts: " + AppHost.visibleTexts(root));
        assertTrue("the shopping tab shows the new list with the recipe's ingredients", listed);
    }

    /** How many ingredients the recipe has on the stand-in server. */
    static int ingredients(long recipe) throws Exception {
        int count = 0;
        try (InputStream in = new URL("http://127.0.0.1:8080/recipes/" + recipe).openStream()) {
            for (JsonElement group : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("ingredientsGroups")) count += group.getAsJsonObject().getAsJsonArray("ingredients").size();
        }
        return count;
    }
}
