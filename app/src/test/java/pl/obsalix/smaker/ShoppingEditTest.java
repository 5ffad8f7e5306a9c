/*
 * Shopping lists, editing: a signed-in user renames the server's list by swiping it to
 * edit, opens it, shares it as text, swipes an item away; after a restart of the app the new name
 * and the removal are still there (ObjectBox and server); then the user swipes the list away.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.obsalix.smaker.LinksRulesTest.http;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.EditDialogBinding;
import app.binding.ShoppingEditBinding;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.AppPreferences;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.shopping.edit.ShoppingEditFragment;
import pl.obsalix.smaker.shopping.edit.ShoppingEditSwipeCallback;
import pl.obsalix.smaker.shopping.root.ShoppingListClickHandler;
import pl.obsalix.smaker.shopping.root.ShoppingRootFragment;

/**
 * Runs the real activity under Robolectric with native graphics, against the server prepared
 * before the class's test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShoppingEditTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // JUnit requires the BeforeClass method to be static; it runs once before the test method.
        AppHost.server();
    }

    @Test
    public void userRenamesSharesEmptiesAndDeletesAListThatSurvivesARestart() throws Exception {
        // The controller is kept so the first activity can be taken through pause, stop and
        // destroy later, which acts as the app restart.
        ActivityController<MainActivity> controller = AppHost.launch();
        MainActivity activity = openTab(controller, "Zakupy na weekend");
        View root = activity.binding.getRoot();
        ShoppingRootFragment lists = (ShoppingRootFragment) shown(activity);
        // The swipe is acted out by calling the handler's onSwiped directly with the row's view
        // holder and direction 0; the EDIT action opens the rename sheet.
        new ShoppingListClickHandler(lists, activity, ItemAction.EDIT, 1).onSwiped(row(root, "Zakupy na weekend"), 0);
        // The sheet appears asynchronously, so both the sheet and its binding must exist before
        // the binding is cast.
        assertTrue("the edit sheet opens", AppHost.idleUntil(() -> lists.getBottomSheet() != null && lists.getBottomSheet().getBinding() != null, 10000));
        EditDialogBinding sheet = (EditDialogBinding) lists.getBottomSheet().getBinding();
        sheet.shoppingDialogEdittext.setText("Zakupy na niedzielę");
        sheet.shoppingDialogConfirm.performClick();
        assertTrue("the list shows its new name", AppHost.idleUntil(() -> AppHost.shows(root, "Zakupy na niedzielę"), 20000));
        // Signs in directly over HTTP to get a token of its own, cutting the accessToken value out
        // of the JSON reply by splitting on the key and then on the closing quote, so the server's
        // state can be checked apart from the app.
        String token = http("POST", "auth/signin", null, "{\"emailOrUsername\":\"ania@example.com\",\"password\":\"haslo123\"}").split("\"accessToken\":\"")[1].split("\"")[0];
        assertTrue("the server holds the new name", http("GET", "shopping-lists", token, null).contains("Zakupy na niedzielę"));

        AppHost.clickable(AppHost.find(root, "Zakupy na niedzielę")).performClick();
        // Waits for both the edit screen and an item row, because the items load after the screen
        // is shown.
        assertTrue("the list opens with its items", AppHost.idleUntil(() -> shown(activity) instanceof ShoppingEditFragment && AppHost.find(root, "mleko") != null, 10000));
        ShoppingEditFragment list = (ShoppingEditFragment) shown(activity);
        ((ShoppingEditBinding) list.getBinding()).toolbar.getBinding().rightIcon.performClick();
        // The share icon starts a chooser, but other started intents may be queued ahead of it, so
        // the loop drains them until one with ACTION_CHOOSER comes up.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual send intent in EXTRA_INTENT; the list's text is that inner
        // intent's EXTRA_TEXT.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        System.out.println("Shared: " + shared);
        // Each item must appear as a bulleted line ending in a newline, as the two contains checks
        // require.
        assertTrue("the share text names the list and its items", shared.contains("Zakupy na niedzielę") && shared.contains("• mleko\n") && shared.contains("• chleb\n"));

        // The DELETE action with 0 as its last argument removes the swiped item, again by calling
        // onSwiped directly.
        new ShoppingEditSwipeCallback(list, activity, ItemAction.DELETE, 0).onSwiped(row(root, "mleko"), 0);
        // The counter reads checked over total, so "1/2" is one checked item among the two left
        // after the removal.
        assertTrue("the item is gone", AppHost.idleUntil(() -> AppHost.find(root, "mleko") == null && AppHost.shows(root, "1/2"), 20000));
        // 501 is the list's id on the server, the same id the store is queried with after the
        // restart.
        assertTrue("and gone from the server", !http("GET", "shopping-lists/501/items", token, null).contains("mleko"));

        // The first activity is destroyed before a new one is launched, so the second one has to
        // get its state from the store and the server, not from views still in memory.
        controller.pause().stop().destroy();
        // openTab signs in again and waits for the renamed list, which already shows the new name
        // outlived the first activity.
        MainActivity again = openTab(AppHost.launch(), "Zakupy na niedzielę");
        View root2 = again.binding.getRoot();
        // Reads the ObjectBox store directly, not only what the screen shows.
        assertTrue("the store keeps the new name", SmakerService.INSTANCE.getObjectBox().getShoppingStore().getListById(501).getTitle().equals("Zakupy na niedzielę"));
        AppHost.clickable(AppHost.find(root2, "Zakupy na niedzielę")).performClick();
        // Waits for a remaining item, "pomidory", before checking for the removed one, so the null
        // below cannot come from a list that has not loaded yet.
        assertTrue("after the restart the list still lacks the removed item", AppHost.idleUntil(() -> AppHost.find(root2, "pomidory") != null, 10000));
        assertNull(AppHost.find(root2, "mleko"));
        // Back leaves the list and returns to the lists screen, which the next wait confirms.
        again.onBackPressed();
        assertTrue(AppHost.idleUntil(() -> shown(again) instanceof ShoppingRootFragment && AppHost.shows(root2, "Zakupy na niedzielę"), 10000));

        ShoppingRootFragment lists2 = (ShoppingRootFragment) shown(again);
        // The DELETE action here removes the whole list rather than one item.
        new ShoppingListClickHandler(lists2, again, ItemAction.DELETE, 0).onSwiped(row(root2, "Zakupy na niedzielę"), 0);
        assertTrue("the list is gone", AppHost.idleUntil(() -> !AppHost.shows(root2, "Zakupy na niedzielę"), 20000));
        System.out.println("Lists after deleting: " + AppHost.visibleTexts(root2));
        // Once deleted, the store gives null for id 501 and the server's listing no longer
        // contains that id.
        assertTrue("from the store and the server", SmakerService.INSTANCE.getObjectBox().getShoppingStore().getListById(501) == null
                && !http("GET", "shopping-lists", token, null).contains("501"));
    }

    /** Launches the app's start, signs in and opens the shopping tab until it shows text. */
    static MainActivity openTab(ActivityController<MainActivity> controller, String text) {
        // The activity comes from the caller's controller, so ShoppingListsTest and
        // ShoppingListsRulesTest share this setup with a freshly launched app.
        MainActivity activity = controller.get();
        View root = activity.binding.getRoot();
        // Waits for the home tab's text before signing in; the result of this wait is not
        // asserted.
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());
        // The tutorials were seen: under Robolectric the swipe hint's fake drag would delete the first list.
        AppPreferences.INSTANCE.setShoppingRootTutorialShowed(true);
        // Both flags are set before the tab opens, so neither the lists screen nor the edit screen
        // plays its tutorial.
        AppPreferences.INSTANCE.setShoppingEditTutorialShowed(true);
        activity.findViewById(R.id.shoppingNav).performClick();
        // The text lets callers wait for the list name they expect, which differs before and after
        // the rename.
        assertTrue("the tab shows " + text, AppHost.idleUntil(() -> AppHost.shows(root, text), 20000));
        return activity;
    }

    /** The row holding the shown text, as the swipe helper hands it over. */
    private static RecyclerView.ViewHolder row(View root, String text) {
        // Climbs from the view showing the text up through its parents until it reaches the
        // RecyclerView's direct child, which is the row whose view holder the swipe callbacks
        // receive.
        View view = AppHost.find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return ((RecyclerView) view.getParent()).getChildViewHolder(view);
    }

    /** The shopping tab's resumed screen. */
    private static Fragment shown(MainActivity activity) {
        // The tab's host fragment is found by the page's tag; the primary navigation fragment of
        // its child manager is the screen on show.
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.SHOPPING.getTag());
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Only a resumed screen is returned, so a fragment leaving during a transition reads as
        // null and idleUntil keeps waiting.
        return shown != null && shown.isResumed() ? shown : null;
    }
}
