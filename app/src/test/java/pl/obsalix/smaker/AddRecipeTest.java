/*
 * Adding a recipe: a signed-in user taps "add recipe" on the home toolbar, fills the
 * base information (title, description, category, servings, times, a main photo), an ingredient
 * group and a preparation step, and publishes; the app opens it in the reader and the stand-in
 * server holds the recipe once among the user's, with its photo and the chosen time.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;
import static pl.obsalix.smaker.AddRecipeEditTest.sheetView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddRecipeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void typedRecipeIsPublishedToTheServer() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());
        addRecipe(activity, "Placki z cukinii");
        assertTrue("the add recipe screen closed and the new recipe opens in the reader", idle(() ->
                !has(activity.getSupportFragmentManager(), "AddRecipeHostFragment") && has(activity.getSupportFragmentManager(), "ContentsSliderFragment"), 20000));
        String recipes = AppHost.get("users/1/recipes");
        assertTrue("the server holds the recipe once among the user's, with its photo and its time option's minutes: " + recipes,
                recipes.matches("(?s).*\"title\":\"Placki z cukinii\",\"imageId\":\"\\w+\".*\"preparationTime\":\"15 min\".*")
                        && recipes.split("\"title\":\"Placki z cukinii\"", -1).length == 2);

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(() -> false, 3000);
        assertTrue("back from the reader stays on home, the new recipe not opened again",
                !has(activity.getSupportFragmentManager(), "ContentsSliderFragment") && AppHost.shows(root, "Dzisiaj"));
    }

    /** Adds and publishes a recipe with this title as a signed-in user does from the home toolbar's "add recipe". */
    static void addRecipe(MainActivity activity, String title) throws Exception {
        View root = activity.binding.getRoot();
        activity.findViewById(R.id.addRecipeBtn).performClick();
        assertTrue("base information page shown", idle(() -> shown(activity, R.id.titleInput) != null, 20000));
        ((TextView) shown(activity, R.id.titleInput)).setText(title);
        ((TextView) shown(activity, R.id.descriptionInput)).setText("Chrupiace placki na obiad.");
        for (int id : new int[] {R.id.categorySpinner, R.id.servingsSpinner, R.id.prepTimeSpinner, R.id.cookingTimeSpinner}) {
            // The first option of each, but the second ("Do 30 minut") to cook, so that the two times differ
            ((Spinner) shown(activity, id)).setSelection(id == R.id.cookingTimeSpinner ? 2 : 1);
            idle(() -> false, 200);
        }
        addMainPhoto(activity);
        assertTrue("Next is enabled once the main photo is uploaded", idle(() -> shown(activity, R.id.nextBtn).isEnabled(), 30000));
        shown(activity, R.id.nextBtn).performClick();

        assertTrue("ingredients page shown", idle(() -> shown(activity, R.id.groupNameInput) != null, 10000));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("system back goes one page back in the form", idle(() -> shown(activity, R.id.titleInput) != null, 10000));
        shown(activity, R.id.nextBtn).performClick();
        assertTrue("ingredients page shown again", idle(() -> shown(activity, R.id.groupNameInput) != null, 10000));
        ((TextView) shown(activity, R.id.editText)).setText("2 cukinie");
        idle(() -> shown(activity, R.id.nextBtn).isEnabled(), 3000);
        shown(activity, R.id.nextBtn).performClick();

        assertTrue("steps page shown", idle(() -> shown(activity, R.id.stepInput) != null, 10000));
        ((TextView) shown(activity, R.id.stepInput)).setText("Zetrzyj cukinie i usmaz placki.");
        idle(() -> shown(activity, R.id.nextBtn).isEnabled(), 3000);
        shown(activity, R.id.nextBtn).performClick();

        boolean last = idle(() -> AppHost.shows(root, activity.getString(R.string.button_publish))
                && AppHost.shows(root, "Przepis na lato") && shown(activity, R.id.nextBtn).isEnabled(), 20000);
        System.out.println("Additional information texts: " + AppHost.visibleTexts(root));
        assertTrue("additional information page shown with publish enabled", last);
        shown(activity, R.id.nextBtn).performClick();
    }

    /** Adds the main photo as a user does: photo sheet, gallery, crop; the upload then runs. */
    static void addMainPhoto(MainActivity activity) throws Exception {
        shown(activity, R.id.addImage).findViewById(R.id.cardView).performClick();
        assertTrue("photo sheet shown", idle(() -> sheetView(activity.getSupportFragmentManager(), R.id.secondaryButton) != null, 10000));
        ProfileEditTest.pickAndCropPhoto(activity);
        assertTrue("the form shows again", idle(() -> shown(activity, R.id.confirmButton) == null && shown(activity, R.id.titleInput) != null, 20000));
    }

    static boolean has(androidx.fragment.app.FragmentManager manager, String name) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f.getClass().getSimpleName().equals(name) || has(f.getChildFragmentManager(), name)) return true;
        }
        return false;
    }

    /** Idles the main looper, with the clock moving on for the pager's scrolling, until the condition holds. */
    static boolean idle(BooleanSupplier condition, long millis) {
        return AppHost.idleUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        }, millis);
    }

    /** The view with this id on the pager's current page or outside the pager, or null. */
    static View shown(MainActivity activity, int id) {
        return find(activity.binding.getRoot(), id);
    }

    static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewPager2) {
            RecyclerView pages = (RecyclerView) ((ViewPager2) view).getChildAt(0);
            RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(((ViewPager2) view).getCurrentItem());
            return page == null ? null : find(page.itemView, id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
