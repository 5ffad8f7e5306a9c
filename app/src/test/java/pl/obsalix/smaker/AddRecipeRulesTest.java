/*
 * The add/edit recipe form's rules, as the code applies them: the user opens her own
 * recipe for editing from "Mój profil"; with every required field filled the Next button is
 * enabled, an emptied title or description disables it (the form refuses to go on) and filling
 * it again enables it. Each check saves the form's state in the view model's SavedStateHandle, and
 * a view model built again on that handle (as after process death) starts from the saved form.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.obsalix.smaker.AddRecipeEditTest.byId;
import static pl.obsalix.smaker.AddRecipeTest.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import pl.obsalix.smaker.recipe.add.host.AddRecipeHost;
import pl.obsalix.smaker.recipe.add.host.AddRecipeHostFragment;
import pl.obsalix.smaker.recipe.add.host.AddRecipeHostViewModel;
import pl.obsalix.smaker.recipe.add.host.RecipeAddMode;
import pl.obsalix.smaker.views.tiles.TileView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddRecipeRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void emptyRequiredFieldKeepsNextDisabledAndTheFormStateIsSaved() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        AddRecipeEditTest.editOwnRecipe(activity);
        assertTrue("the form opens filled", idle(() -> byId(root, R.id.titleInput) != null
                && ((TextView) byId(root, R.id.titleInput)).length() > 0, 20000));
        for (int id : new int[] {R.id.prepTimeSpinner, R.id.cookingTimeSpinner}) {
            ((Spinner) byId(root, id)).setSelection(1);
            idle(() -> false, 200);
        }
        View next = byId(root, R.id.nextBtn);
        assertTrue("all required filled: next enabled", idle(next::isEnabled, 5000));

        TextView title = (TextView) byId(root, R.id.titleInput);
        TextView description = (TextView) byId(root, R.id.descriptionInput);
        title.setText("");
        assertTrue("empty title: next disabled", idle(() -> !next.isEnabled(), 5000));
        AddRecipeHostViewModel viewModel = (AddRecipeHostViewModel) ((AddRecipeHostFragment) shown(activity.getSupportFragmentManager())).getViewModel();
        SavedStateHandle handle = viewModel.getSavedStateHandle();
        AddRecipeHost.ViewState saved = handle.get("state");
        assertEquals("the saved form holds the emptied title", "", saved.getBasicInformation().get(RecipeAddMode.DEFAULT).getTitle());
        AddRecipeHost.ViewState restored = new AddRecipeHostViewModel(104, handle).getState();
        assertEquals("a view model on the saved handle starts from the saved form", saved, restored);
        title.setText("Sałatka letnia");
        assertTrue("title again: next enabled", idle(next::isEnabled, 5000));
        description.setText("   ");
        assertTrue("blank description: next disabled", idle(() -> !next.isEnabled(), 5000));
        description.setText("Na upał.");
        assertTrue("description again: next enabled", idle(next::isEnabled, 5000));
        assertFalse("nothing was published", AppHost.get("recipes/104").contains("Sałatka letnia"));
    }






    /** The add-recipe screen among the fragments, at any depth, or null. */
    private static Fragment shown(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = f instanceof AddRecipeHostFragment ? f : shown(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
