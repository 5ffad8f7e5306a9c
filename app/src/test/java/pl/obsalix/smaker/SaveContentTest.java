/*
 * Saving content to a cookbook: a signed-in user taps the save button of a recipe tile on
 * the home page, picks the cookbook option in the content actions sheet, names a new cookbook and
 * confirms; the success sheet shows and the stand-in server then holds the cookbook with the recipe.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import auth.SignInRequest;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview;
import pl.obsalix.smaker.views.tiles.TileView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveContentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void signedInUserSavesARecipeFromItsTileIntoANewCookbook() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> tile(root) != null, 20000));
        // A Kotlin suspend function is called from Java by passing the continuation the lambda
        // receives; runBlocking holds the test thread until sign-in returns, so the steps below
        // run signed in.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                SmakerService.INSTANCE.getMyAccount().signIn(new SignInRequest("ania", "haslo123", null, "stand-in:login"), cont));

        // The title is read before any tap so it can later be searched for in the server's
        // cookbook items; tile() only returns tiles whose preview is a RecipePreview, so the cast
        // holds.
        String recipe = ((RecipePreview) tile(root).getPreview()).getTitle();
        tile(root).getBinding().getActionButton().performClick();
        // sheetView stays null until a sheet tagged "obsalix_bottom_sheet" has a view and is not
        // being removed, so this waits for the actions sheet itself.
        assertTrue("the content actions sheet opens", AppHost.idleUntil(() -> sheetView(activity, R.id.shareOption) != null, 10000));
        sheetView(activity, R.id.shareOption).performClick();
        assertTrue("the cookbook form opens", AppHost.idleUntil(() -> sheetView(activity, R.id.inputField) != null, 10000));
        ((TextView) sheetView(activity, R.id.inputField)).setText("Na weekend");
        sheetView(activity, R.id.primaryButton).performClick();

        String added = activity.getString(R.string.dialog_added_to_cookbook);
        // Id 0 makes sheetView return the sheet's root, so this holds only once a live sheet shows
        // the success text, read from resources to follow the locale.
        boolean shown = AppHost.idleUntil(() -> sheetView(activity, 0) != null
                && AppHost.shows(sheetView(activity, 0), added), 15000);
        // Printed before the assertion, so a failing run still logs what the sheet showed instead.
        System.out.println("Sheet texts: " + (sheetView(activity, 0) == null ? "-" : AppHost.visibleTexts(sheetView(activity, 0))));
        assertTrue("the success sheet shows", shown);
        String cookbooks = get("users/1/cookbooks");
        System.out.println("Server cookbooks: " + cookbooks);
        // (?s) lets .* span newlines; the greedy match keeps only the digits right before
        // "title":"Na weekend", e.g. {"id":7,"title":"Na weekend"} gives "7". Without a match, id
        // is the whole body.
        String id = cookbooks.replaceAll("(?s).*\"id\":(\\d+),\"title\":\"Na weekend\".*", "$1");
        // A plain contains on the raw JSON passes if the title appears anywhere in the items body.
        assertTrue("the server holds the new cookbook with the recipe", get("cookbooks/" + id + "/items").contains(recipe));
    }

    /** The first shown recipe tile, or null. */
    static TileView tile(View view) {
        // isShown also needs every ancestor visible and the view attached, so tiles in hidden tabs
        // are skipped.
        if (view instanceof TileView && ((TileView) view).getPreview() instanceof RecipePreview && view.isShown()) return (TileView) view;
        if (view instanceof ViewGroup) {
            // Depth-first in child order: the first match found is returned, and the rest of the
            // tree is not visited.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TileView found = tile(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with the id in the shown bottom sheet (its root for 0), or null. */
    static View sheetView(MainActivity activity, int id) {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("obsalix_bottom_sheet");
        // A sheet being dismissed is skipped, so a wait for the next sheet cannot match the old
        // one still held by the fragment manager.
        if (sheet == null || sheet.getView() == null || sheet.isRemoving()) return null;
        return id == 0 ? sheet.getView() : sheet.getView().findViewById(id);
    }

    private static String get(String path) throws Exception {
        // try-with-resources closes the stream; the body is read to its end and decoded as UTF-8.
        try (InputStream in = new URL("http://127.0.0.1:8080/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
