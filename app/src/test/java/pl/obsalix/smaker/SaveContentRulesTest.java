/*
 * Saving content, the signed-out branch: the content actions sheet's cookbook option
 * saves the recipe straight into the local cookbook store and shows the success sheet, while its
 * shopping-list option, which needs an account, opens the sign-in screen instead.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.navigation.NavDestination;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;
import util.NavControllersKt;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveContentRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void signedOutUserSavesToTheLocalCookbookAndIsAskedToSignInForTheShoppingList() {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        assertTrue(AppHost.idleUntil(() -> SaveContentTest.tile(root) != null, 20000));
        assertFalse(SmakerService.isUserSignedIn());
        int stored = SmakerService.INSTANCE.getObjectBox().getCookbookStore().count();

        // The cookbook option saves at once into the local store, with no form and no server call.
        SaveContentTest.tile(root).getBinding().getActionButton().performClick();
        assertTrue(AppHost.idleUntil(() -> SaveContentTest.sheetView(activity, R.id.shareOption) != null, 10000));
        SaveContentTest.sheetView(activity, R.id.shareOption).performClick();
        String added = activity.getString(R.string.dialog_added_to_cookbook);
        assertTrue("the success sheet shows", AppHost.idleUntil(() -> SaveContentTest.sheetView(activity, 0) != null
                && AppHost.shows(SaveContentTest.sheetView(activity, 0), added), 15000));
        assertEquals("the local cookbook holds the recipe", stored + 1, SmakerService.INSTANCE.getObjectBox().getCookbookStore().count());

        // The shopping-list option needs an account: it opens the sign-in screen instead.
        SaveContentTest.tile(root).getBinding().getActionButton().performClick();
        assertTrue(AppHost.idleUntil(() -> SaveContentTest.sheetView(activity, R.id.shoppingListOption) != null, 10000));
        SaveContentTest.sheetView(activity, R.id.shoppingListOption).performClick();
        assertTrue("the sign-in screen opens", AppHost.idleUntil(() -> {
            NavDestination shown = NavControllersKt.navController(activity).getCurrentDestination();
            return shown != null && shown.getId() == R.id.signInFragment;
        }, 10000));
    }
}
