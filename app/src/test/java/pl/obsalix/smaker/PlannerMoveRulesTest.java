/*
 * Cooking planner move rules: when the server refuses the move (the planned recipe was
 * removed elsewhere meanwhile, 404), the edit screen shows the error snackbar and stays open for
 * another try, and the other planned recipe keeps its day.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;
import static pl.obsalix.smaker.PlannerTest.plan;
import static pl.obsalix.smaker.PlannerTest.plannedRow;
import static pl.obsalix.smaker.PlannerTest.run;
import static pl.obsalix.smaker.PlannerTest.shown;
import static pl.obsalix.smaker.PlannerTest.swipe;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.smaker.planner.calendar.PlannerCalendarView;
import pl.obsalix.smaker.planner.edit.CookingPlannerEditFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerMoveRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void moveRefusedByTheServerShowsAnErrorAndKeepsTheEditScreen() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        // Waiting for "Dzisiaj" lets the home screen load before signing in.
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());
        LocalDateTime at = PlannerTest.plannedTime();
        LocalDateTime other = at.toLocalDate().plusDays(1).atTime(12, 0);
        // Two items on two days: the second one marks the target day with a visible dot, which
        // dayCell requires before it returns a cell.
        PlannerTest.schedule(102, at);
        PlannerTest.schedule(101, other);
        PlannerTest.openPlanner(activity, at);
        assertTrue("the week shows the planned recipe", AppHost.idleUntil(() -> plannedRow(activity) != null, 20000));
        // A swipe in direction 1 opens the item's edit screen, which the next wait checks.
        swipe(plannedRow(activity), 1);
        assertTrue("the edit screen opens", AppHost.idleUntil(() -> shown(activity, CookingPlannerEditFragment.class) != null, 10000));
        View edit = shown(activity, CookingPlannerEditFragment.class).requireView();
        RecyclerView calendar = ((PlannerCalendarView) edit.findViewById(R.id.cookingPlannerEditCalendarView)).getBinding().calendarView;
        LocalDate target = other.toLocalDate();
        // Number of months from the current month to the target's: for example a target in the
        // next month gives 1, so page 0's right arrow is clicked once; a target in the current
        // month gives 0 and no clicks.
        int page = (int) ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(target));
        assertTrue("the calendar shows its month", AppHost.idleUntil(() -> calendar.findViewHolderForAdapterPosition(0) != null, 10000));
        for (int m = 0; m < page; m++) calendar.findViewHolderForAdapterPosition(m).itemView.findViewById(R.id.arrowRight).performClick();
        assertTrue("the other planned day shows", AppHost.idleUntil(() -> PlannerMoveTest.dayCell(calendar, page, target) != null, 10000));

        // Meanwhile the recipe goes from the plan elsewhere: the move is refused (404).
        long id = plan().stream().filter(p -> p.getContentId() == 102).findFirst().get().getId();
        // After this call with that id the server no longer holds item 102, as the final check of
        // a single remaining item bears out, so the move below is refused.
        run((scope, cont) -> SmakerService.INSTANCE.unfollowAccount(id, cont));
        PlannerMoveTest.dayCell(calendar, page, target).performClick();
        // Idles 300 ms so the tapped day is applied before nextBtn saves.
        AppHost.idleUntil(() -> false, 300);
        edit.findViewById(R.id.nextBtn).performClick();
        // The snackbar text is read from the app's resources, so the match follows that string
        // wherever it changes.
        String tryLater = activity.getString(R.string.snackbar_try_later_description);
        boolean error = AppHost.idleUntil(() -> AppHost.shows(root, tryLater), 10000);
        System.out.println("After the refused move: " + AppHost.visibleTexts(root));
        assertTrue("the user sees the error snackbar", error);
        // An enabled nextBtn on the still shown edit screen means saving can be tried again.
        assertTrue("the edit screen stays open, ready to save again", shown(activity, CookingPlannerEditFragment.class) != null
                && edit.findViewById(R.id.nextBtn).isEnabled());
        // The plan is fetched twice; it must hold one item, and that item must keep the other day
        // at 12:00.
        assertTrue("the other recipe keeps its day", plan().size() == 1 && plan().get(0).getDateTime().equals(other));
    }
}
