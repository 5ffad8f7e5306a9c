/*
 * The tabs follow the sign-in state: a new user opens Zakupy, Książki and Planer, signs
 * in from Zakupy's button and then sees the server's lists, cookbooks and week there; after
 * "Wyloguj" the lists and the week are gone and Książki shows its signed-out banner again. Przepisy's
 * "Dodaj przepis" opens the add-recipe form after the sign-in.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.AppPreferences;
import pl.obsalix.backend.SmakerService;

/**
 * Each step waits for visible text with AppHost.idleUntil instead of a fixed delay, so a slow
 * server reply only lengthens the wait up to that step's limit in milliseconds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTabsTest {

    /**
     * The Książki tab's signed-out text: it must be shown before sign-in, absent after sign-in and
     * shown again after sign-out.
     */
    static final String BANNER = "Twoje przepisy są zapisane tylko na tym urządzeniu";

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the test, so every request the app makes during the test reaches a
        // running server.
        AppHost.server();
    }

    @Test
    public void tabsShowTheUsersDataAfterSignInAndDropItAfterSignOut() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        // The tab clicks below assume the home tab is already up, so the test first waits up to
        // 20000 ms for its "Dzisiaj" text.
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000));
        // Set before the first visit to Zakupy, so that tab opens with this preference already
        // set.
        AppPreferences.INSTANCE.setShoppingRootTutorialShowed(true);
        assertTrue("Książki shows its banner", open(activity, R.id.cookbooksNav, BANNER));
        assertTrue("Planer opens", open(activity, R.id.plannerNav, "Zaloguj się"));
        assertTrue("Zakupy offers sign-in", open(activity, R.id.shoppingNav, "Zaloguj się"));

        // The button is looked up inside the siue view, not across the whole activity, so the
        // click reaches the button Zakupy shows rather than another view with the id button.
        activity.findViewById(R.id.siue).findViewById(R.id.button).performClick();
        assertTrue("sign-in form", AppHost.idleUntil(() -> activity.findViewById(R.id.emailInputEditText) != null, 10000));
        ((EditText) activity.findViewById(R.id.emailInputEditText)).setText("ania@example.com");
        ((EditText) activity.findViewById(R.id.passInputEditText)).setText("haslo123");
        activity.findViewById(R.id.gmsLogin).performClick();
        // Both conditions must hold together: waiting only for the signed-in state would check the
        // screen before the server's list has loaded.
        assertTrue("Zakupy lists the server's list after the sign-in", AppHost.idleUntil(() -> SmakerService.isUserSignedIn()
                && AppHost.shows(root, "Zakupy na weekend"), 20000));
        assertTrue("Książki lists the user's cookbook", open(activity, R.id.cookbooksNav, "Obiady"));
        // Checked right after the cookbook name was found, so the Książki tab is the one on
        // screen.
        assertFalse("without the banner", AppHost.shows(root, BANNER));
        assertTrue("Planer shows the week", open(activity, R.id.plannerNav, "Ten tydzień"));
        assertTrue("Przepisy shown again", open(activity, R.id.homeNav, "Dzisiaj"));
        activity.findViewById(R.id.addRecipeBtn).performClick();
        assertTrue("Dodaj przepis opens the add-recipe form", AppHost.idleUntil(() -> activity.findViewById(R.id.titleInput) != null, 10000));
        // Closes the add-recipe form before the profile tab is opened.
        activity.getOnBackPressedDispatcher().onBackPressed();

        activity.findViewById(R.id.profileNav).performClick();
        assertTrue("profile shown", AppHost.idleUntil(() -> activity.findViewById(R.id.rvList) != null, 10000));
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The sign-out row is the list's last item and may not be laid out yet, so the list
        // scrolls to position itemCount - 1 (with 8 items, position 7) before the text is
        // searched.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("sign-out row", AppHost.idleUntil(() -> AppHost.shows(root, "Wyloguj"), 5000));
        AppHost.clickable(AppHost.find(list, "Wyloguj")).performClick();
        // Sign-out counts as done only when the app reports it is signed out and the sign-in form
        // is back on screen.
        assertTrue("signed out", AppHost.idleUntil(() -> !SmakerService.isUserSignedIn()
                && activity.findViewById(R.id.emailInputEditText) != null, 10000));
        assertTrue("Zakupy offers sign-in again", open(activity, R.id.shoppingNav, "Zaloguj się"));
        // Checked right after Zakupy showed "Zaloguj się", so the lists are gone from the tab that
        // is on screen.
        assertFalse("without the lists", AppHost.shows(root, "Zakupy na weekend"));
        assertTrue("Książki shows its banner again", open(activity, R.id.cookbooksNav, BANNER));
        assertTrue("Planer offers sign-in again", open(activity, R.id.plannerNav, "Zaloguj się"));
        assertFalse("without the week", AppHost.shows(root, "Ten tydzień"));
    }

    /** Taps the tab and waits until it shows text. */
    private static boolean open(MainActivity activity, int tab, String text) {
        // The tab is chosen by the id of its bottom-navigation item.
        activity.findViewById(tab).performClick();
        boolean shown = AppHost.idleUntil(() -> AppHost.shows(activity.binding.getRoot(), text), 20000);
        // Printed whether or not the text appeared, so a failed run shows what the tab held.
        System.out.println("Tab texts: " + AppHost.visibleTexts(activity.binding.getRoot()));
        // Returns the wait's result rather than asserting here, so the caller's assertion message
        // names the tab.
        return shown;
    }
}
