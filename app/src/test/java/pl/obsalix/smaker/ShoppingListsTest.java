/*
 * Shopping lists: a signed-in user opens the shopping tab and sees the server's list,
 * creates a new list in the add sheet, opens it, adds an item through the input and checks it off.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import app.binding.EditDialogBinding;
import app.binding.ShoppingEditBinding;
import androidx.fragment.app.Fragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.shopping.edit.ShoppingEditFragment;
import pl.obsalix.smaker.shopping.root.ShoppingRootFragment;

/**
 * Uses the same Robolectric setup as the other shopping tests, with the server prepared once
 * before the test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingListsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void userCreatesAListOpensItAddsAnItemAndChecksIt() throws Exception {
        // openTab signs in and returns once the server's list "Zakupy na weekend" shows, so the
        // lists screen has loaded.
        MainActivity activity = ShoppingEditTest.openTab(AppHost.launch(), "Zakupy na weekend");
        View root = activity.binding.getRoot();

        // The fragment is taken before the add click because the add sheet is read from it.
        ShoppingRootFragment lists = (ShoppingRootFragment) shown(activity);
        // The add button opens the same EditDialogBinding sheet that the rename uses in
        // ShoppingEditTest.
        activity.findViewById(R.id.addShoppingListBtn).performClick();
        // The sheet appears asynchronously, so the test waits for both the sheet and its binding
        // before casting.
        assertTrue("the add sheet opens", AppHost.idleUntil(() -> lists.getBottomSheet() != null && lists.getBottomSheet().getBinding() != null, 10000));
        EditDialogBinding sheet = (EditDialogBinding) lists.getBottomSheet().getBinding();
        sheet.shoppingDialogEdittext.setText("Na grilla");
        sheet.shoppingDialogConfirm.performClick();
        // The new list's name must appear on the lists screen after the confirm.
        assertTrue("the new list shows", AppHost.idleUntil(() -> AppHost.shows(root, "Na grilla"), 20000));

        AppHost.clickable(AppHost.find(root, "Na grilla")).performClick();
        // Waits until the edit screen is the resumed screen of the tab before reading its binding.
        assertTrue("the list opens", AppHost.idleUntil(() -> shown(activity) instanceof ShoppingEditFragment, 10000));
        ShoppingEditBinding edit = (ShoppingEditBinding) ((ShoppingEditFragment) shown(activity)).getBinding();
        edit.editTextWithButton.getBinding().editText.setText("kiełbasa");
        // The item goes in through the same text field and add button that ShoppingListsRulesTest
        // uses for multi-line input.
        edit.editTextWithButton.getBinding().addBtn.performClick();
        // The item counts as shown only once it is a CheckBox row.
        assertTrue("the item shows", AppHost.idleUntil(() -> AppHost.find(root, "kiełbasa") instanceof CheckBox, 20000));

        // Clicking the CheckBox itself toggles the item.
        AppHost.find(root, "kiełbasa").performClick();
        // The new list holds only this item, so once it is checked the counter, checked over
        // total, reads "1/1".
        boolean checked = AppHost.idleUntil(() -> ((CheckBox) AppHost.find(root, "kiełbasa")).isChecked() && AppHost.shows(root, "1/1"), 10000);
        System.out.println("List screen texts: " + AppHost.visibleTexts(root));
        assertTrue("the item is checked off and the counter shows it", checked);
    }

    /** The shopping tab's resumed screen. */
    private static Fragment shown(MainActivity activity) {
        // Same lookup as in ShoppingEditTest: only a resumed screen of the shopping tab counts, so
        // a fragment in transition reads as null.
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.SHOPPING.getTag());
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown != null && shown.isResumed() ? shown : null;
    }
}
