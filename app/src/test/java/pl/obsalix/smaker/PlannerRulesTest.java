/*
 * Cooking planner rules (issue 11): a delete swipe that the server refuses (the planned recipe was
 * already removed elsewhere, 404) shows the error snackbar and puts the swiped row back, instead of
 * dropping it from the week.
 */
package pl.obsalix.smaker;

import static pl.obsalix.smaker.PlannerTest.TITLE;
import static pl.obsalix.smaker.PlannerTest.plan;
import static pl.obsalix.smaker.PlannerTest.plannedRow;
import static pl.obsalix.smaker.PlannerTest.run;
import static pl.obsalix.smaker.PlannerTest.swipe;

import static org.junit.Assert.assertTrue;

import android.view.View;
import java.time.LocalDateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import pl.obsalix.backend.SmakerService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppHost.server();
    }

    @Test
    public void deleteRefusedByTheServerShowsAnErrorAndKeepsTheRecipe() throws Exception {
        ActivityController<MainActivity> controller = AppHost.launch();
        MainActivity activity = controller.get();
        View root = activity.binding.getRoot();
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());
        LocalDateTime at = PlannerTest.plannedTime();
        PlannerTest.schedule(102, at);
        PlannerTest.openPlanner(activity, at);
        assertTrue("the week shows the planned recipe", AppHost.idleUntil(() -> plannedRow(activity) != null && AppHost.shows(root, TITLE), 20000));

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
