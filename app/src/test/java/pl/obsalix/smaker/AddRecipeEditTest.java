/*
 * Editing and deleting an own recipe: the signed-in user adds a recipe in the app, opens
 * "Mój profil", taps the options button of that recipe's tile and "edit"; the add-recipe screen
 * opens filled with the recipe from the stand-in server (its two times chosen as the form sent
 * them), she changes only the title, goes through the pages and publishes; the server then holds the
 * new title and the reader opens the recipe with it. Back on the profile she deletes her other
 * recipe from the same options and the server no longer holds it.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;
import static pl.obsalix.smaker.AddRecipeTest.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import pl.obsalix.smaker.views.tiles.TileView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddRecipeEditTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void addedRecipeIsEditedThenAnotherDeleted() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000));
        assertTrue("signed in", AppHost.signIn());
        AddRecipeTest.addRecipe(activity, "Placki z cukinii");
        assertTrue("the server holds the added recipe", idle(() -> AppHost.get("users/1/recipes").contains("Placki z cukinii"), 20000));
        Matcher added = Pattern.compile("\"id\":(\\d+),\"title\":\"Placki z cukinii\"").matcher(AppHost.get("users/1/recipes"));
        assertTrue(added.find());
        long id = Long.parseLong(added.group(1));
        activity.findViewById(R.id.profileNav).performClick();
        assertTrue("profile rows shown", idle(() -> AppHost.find(root, "Mój profil") != null, 20000));
        AppHost.clickable(AppHost.find(root, "Mój profil")).performClick();
        edit(activity, id);
        assertTrue("the form opens filled with the recipe", idle(() -> byId(root, R.id.titleInput) != null
                && ((TextView) byId(root, R.id.titleInput)).getText().toString().equals("Placki z cukinii"), 20000));
        assertTrue("the recipe's category is chosen", ((Spinner) byId(root, R.id.categorySpinner)).getSelectedItem().toString().contains("Dania główne"));
        assertTrue("the recipe's two times are chosen", ((Spinner) byId(root, R.id.prepTimeSpinner)).getSelectedItem().toString().contains("Do 15 minut")
                && ((Spinner) byId(root, R.id.cookingTimeSpinner)).getSelectedItem().toString().contains("Do 30 minut"));
        ((TextView) byId(root, R.id.titleInput)).setText("Placki z cukinii i marchewki");
        for (int page = 1; page <= 3; page++) {
            assertTrue("next enabled on page " + page, idle(() -> byId(root, R.id.nextBtn).isEnabled(), 5000));
            byId(root, R.id.nextBtn).performClick();
            int current = page;
            idle(() -> ((ViewPager2) byId(root, R.id.hostedFragment)).getCurrentItem() == current, 10000);
        }
        assertTrue("publish enabled", idle(() -> byId(root, R.id.nextBtn).isEnabled(), 10000));
        byId(root, R.id.nextBtn).performClick();
        assertTrue("the server holds the new title",
                idle(() -> AppHost.get("recipes/" + id).contains("Placki z cukinii i marchewki"), 20000));
        String held = AppHost.get("recipes/" + id);
        assertTrue("category, times, ingredients and steps kept: " + held, held.contains("\"categoryId\":11") && held.contains("2 cukinie") && held.contains("usmaz placki")
                && held.contains("\"preparationTime\":\"15 min\",\"cookingTime\":\"30 min\""));
        assertTrue("the reader shows the edited recipe", idle(() -> AppHost.shows(root, "Placki z cukinii i marchewki")
                && byId(root, R.id.titleInput) == null, 20000));

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("other own recipe tile shown", idle(() -> tile(root, 105) != null, 20000));
        tile(root, 105).getBinding().getActionButton().performClick();
        assertTrue("recipe options shown", idle(() -> sheetView(activity.getSupportFragmentManager(), R.id.delete) != null, 10000));
        sheetView(activity.getSupportFragmentManager(), R.id.delete).performClick();
        assertTrue("deletion asked", idle(() -> sheetView(activity.getSupportFragmentManager(), R.id.buttonOk) != null, 10000));
        sheetView(activity.getSupportFragmentManager(), R.id.buttonOk).performClick();
        assertTrue("the server no longer holds the recipe", idle(() -> AppHost.get("recipes/105").isEmpty(), 20000));
        assertTrue("the profile no longer shows it", idle(() -> tile(root, 105) == null, 10000));
    }


    /** Signs in from the profile, opens "Mój profil" and chooses edit on the own recipe 104. */
    static void editOwnRecipe(MainActivity activity) {
        View root = activity.binding.getRoot();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Zupy"), 20000));
        assertTrue("signed in", AppHost.signInFromProfile(activity));
        assertTrue("profile rows shown", AppHost.idleUntil(() -> AppHost.find(root, "Mój profil") != null, 20000));
        AppHost.clickable(AppHost.find(root, "Mój profil")).performClick();
        edit(activity, 104);
    }

    /** On the shown own profile, chooses edit in the options of the own recipe with this id. */
    static void edit(MainActivity activity, long id) {
        View root = activity.binding.getRoot();
        assertTrue("own recipe tile shown", idle(() -> tile(root, id) != null, 20000));
        tile(root, id).getBinding().getActionButton().performClick();
        assertTrue("recipe options shown", idle(() -> sheetView(activity.getSupportFragmentManager(), R.id.edit) != null, 10000));
        sheetView(activity.getSupportFragmentManager(), R.id.edit).performClick();
    }

    /** The first shown view under view that matches, or null. */
    static View first(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    static View byId(View root, int id) {
        return first(root, v -> v.getId() == id);
    }

    /** The shown tile of the recipe with this id, or null. */
    static TileView tile(View root, long id) {
        return (TileView) first(root, v -> v instanceof TileView && ((TileView) v).getPreview() != null && ((TileView) v).getPreview().getId() == id);
    }

    /** The view with this id in a shown bottom sheet, at any depth, or null. */
    static View sheetView(FragmentManager fm, int id) {
        for (Fragment f : fm.getFragments()) {
            View found = f instanceof DialogFragment && f.getView() != null ? f.getView().findViewById(id) : null;
            if (found == null) found = sheetView(f.getChildFragmentManager(), id);
            if (found != null) return found;
        }
        return null;
    }
}
