/*
 * The signed-out cookbook's upload, the branch of content the server no longer has: the
 * local cookbook holds 'Szarlotka babci' (103) and a recipe the server has since deleted; on
 * sign-in from the form the known recipe moves into the user's cookbook, the local cookbook is
 * emptied, and the sign-in screen warns that one recipe could not be moved.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.backend.pojo.ContentType;
import pl.obsalix.backend.store.cookbook.CookbookRepository;
import pl.obsalix.backend.store.cookbook.DCookbookItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CookbookUploadRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void contentGoneFromTheServerIsNamedInAWarningOnSignIn() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000));
        CookbookRepository local = SmakerService.INSTANCE.getObjectBox().getCookbookStore();
        local.getBox().put(new DCookbookItem(0, 103, ContentType.RECIPE));
        local.getBox().put(new DCookbookItem(0, 999, ContentType.RECIPE));

        assertTrue("sign-in form shown", AppHost.openSignIn(activity));
        ((EditText) activity.findViewById(R.id.emailInputEditText)).setText("ania@example.com");
        ((EditText) activity.findViewById(R.id.passInputEditText)).setText("haslo123");
        activity.findViewById(R.id.gmsLogin).performClick();
        String title = activity.getResources().getQuantityString(R.plurals.recipes_migration_error_title, 1);
        boolean warned = AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title), 20000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Warning texts: " + (dialog == null ? "-" : AppHost.visibleTexts(dialog.getWindow().getDecorView())));
        assertTrue("signed in", SmakerService.isUserSignedIn());
        assertTrue("the warning that a recipe could not be moved shows", warned);
        assertTrue("the known recipe moved into the user's cookbook", AppHost.get("cookbooks/401/items").contains("Szarlotka babci"));
        assertEquals("the local cookbook is empty", 0, local.count());
    }
}
