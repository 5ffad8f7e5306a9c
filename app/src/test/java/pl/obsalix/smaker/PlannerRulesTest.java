/*
 * Cooking planner rules: for a recipe planned today the edit screen's reminder day "the
 * day before" (yesterday) cannot be picked; a delete swipe that the server refuses (the planned
 * recipe was already removed elsewhere, 404) shows the error snackbar and puts the swiped row back,
 * instead of dropping it from the week.
 */
package pl.obsalix.smaker;

import static pl.obsalix.smaker.PlannerTest.TITLE;
import static pl.obsalix.smaker.PlannerTest.plan;
import static pl.obsalix.smaker.PlannerTest.plannedRow;
import static pl.obsalix.smaker.PlannerTest.run;
import static pl.obsalix.smaker.PlannerTest.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.Spinner;
import java.time.LocalDate;
import java.time.LocalDateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.smaker.planner.edit.CookingPlannerEditFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void deleteRefusedByTheServerShowsAnErrorAndKeepsTheRecipe() throws Exception {
        ActivityController<MainActivity> controller = AppHost.launch();
        MainActivity activity = controller.get();
        View root = activity.binding.getRoot();
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());
        LocalDateTime at = LocalDate.now().atTime(23, 30);
        PlannerTest.schedule(102, at);
        PlannerTest.openPlanner(activity, at);
        assertTrue("the week shows the planned recipe", AppHost.idleUntil(() -> plannedRow(activity) != null && AppHost.shows(root, TITLE), 20000));

        // Planned today: a reminder the day before would lie in the past.
        swipe(plannedRow(activity), 1);
        assertTrue("the edit screen opens", AppHost.idleUntil(() -> PlannerTest.shown(activity, CookingPlannerEditFragment.class) != null, 10000));
        Spinner days = PlannerTest.shown(activity, CookingPlannerEditFragment.class).requireView().findViewById(R.id.reminderDaySpinner);
        assertEquals("Dzień wcześniej", days.getItemAtPosition(1));
        assertFalse("the day before cannot be picked", ((ListAdapter) days.getAdapter()).isEnabled(1));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("the week shows again", AppHost.idleUntil(() -> plannedRow(activity) != null, 10000));

        // Meanwhile the item goes from the server (removed elsewhere): the swipe's delete is refused (404).
        long id = plan().get(0).getId();
        run((scope, cont) -> SmakerService.INSTANCE.unfollowAccount(id, cont));
        swipe(plannedRow(activity), -1);
        String tryLater = activity.getString(R.string.snackbar_try_later_description);
        boolean error = AppHost.idleUntil(() -> AppHost.shows(root, tryLater), 10000);
        System.out.println("After the refused delete: " + AppHost.visibleTexts(root));
        assertTrue("the user sees the error snackbar", error);
        assertTrue("the row comes back", AppHost.idleUntil(() -> AppHost.shows(root, TITLE), 5000));
    }
}
