/*
 * Shopping lists rules: text pasted as a bulleted, multi-line list ("• jajka\n• masło\n")
 * is split into one item per line with the bullets stripped and blank lines dropped; the items join
 * the open list, the counter counts them and the input is cleared.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import app.binding.ShoppingEditBinding;
import androidx.fragment.app.Fragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.shopping.edit.ShoppingEditFragment;

/**
 * Uses the same Robolectric setup as the other shopping tests and reuses ShoppingEditTest.openTab
 * to sign in and open the tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingListsRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void aBulletedMultiLineInputBecomesOneItemPerLine() throws Exception {
        // openTab marks the tutorials as seen before opening the tab and returns once the server's
        // list shows.
        MainActivity activity = ShoppingEditTest.openTab(AppHost.launch(), "Zakupy na weekend");
        View root = activity.binding.getRoot();

        AppHost.clickable(AppHost.find(root, "Zakupy na weekend")).performClick();
        // Requires the item to be a CheckBox, so the item rows have loaded and not just some
        // matching text.
        assertTrue("the list opens with its items", AppHost.idleUntil(() -> shown(activity) instanceof ShoppingEditFragment
                && AppHost.find(root, "pomidory") instanceof CheckBox, 10000));
        ShoppingEditBinding edit = (ShoppingEditBinding) ((ShoppingEditFragment) shown(activity)).getBinding();
        // Two bulleted lines followed by a blank line: the expected result is two items, "jajka"
        // and "masło", without bullets, and no item from the blank line.
        edit.editTextWithButton.getBinding().editText.setText("• jajka\n• masło\n\n");
        edit.editTextWithButton.getBinding().addBtn.performClick();
        // Each new item must show as a CheckBox under its bare name, with no bullet in front.
        boolean split = AppHost.idleUntil(() -> AppHost.find(root, "jajka") instanceof CheckBox && AppHost.find(root, "masło") instanceof CheckBox, 20000);
        System.out.println("List screen texts: " + AppHost.visibleTexts(root));
        assertTrue("each line is an item of its own, without the bullet", split);
        // find returns null for the bullet, so no item kept it.
        assertTrue("no item keeps the bullet", AppHost.find(root, "•") == null);
        // With two new items making five, the list held three before, one of them checked; an item
        // made from the blank line would have given "1/6".
        assertTrue("the counter counts the two new items (one of five checked)", AppHost.shows(root, "1/5"));
        // The input must be empty after the add, so the same text cannot be added twice by
        // accident.
        assertTrue("the input is cleared", edit.editTextWithButton.getBinding().editText.getText().length() == 0);
    }

    /** The shopping tab's resumed screen. */
    private static Fragment shown(MainActivity activity) {
        // Same lookup as in ShoppingEditTest: only a resumed screen of the shopping tab counts.
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.SHOPPING.getTag());
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown != null && shown.isResumed() ? shown : null;
    }
}
