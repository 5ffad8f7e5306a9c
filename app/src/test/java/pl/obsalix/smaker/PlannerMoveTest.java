/*
 * Cooking planner, moving a recipe to another day: a signed-in user (ania) has two
 * recipes planned on two days; she swipes the first one to its edit screen, taps the other planned
 * day on the edit screen's calendar, picks 18:00 and saves, and the server holds the recipe on the
 * new day at the new hour.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;
import static pl.obsalix.smaker.PlannerTest.TITLE;
import static pl.obsalix.smaker.PlannerTest.plan;
import static pl.obsalix.smaker.PlannerTest.plannedRow;
import static pl.obsalix.smaker.PlannerTest.shown;
import static pl.obsalix.smaker.PlannerTest.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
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
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem;
import pl.obsalix.smaker.planner.calendar.PlannerCalendarView;
import pl.obsalix.smaker.planner.edit.CookingPlannerEditFragment;
import pl.obsalix.smaker.planner.root.CookingPlannerRootFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerMoveTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void plannedRecipeMovesToAnotherDayThroughTheCalendar() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());
        LocalDateTime at = PlannerTest.plannedTime();
        // The target is the day after the planned one; recipe 101 is planned there at 12:00 so its
        // calendar cell carries the dot dayCell looks for.
        LocalDate target = at.toLocalDate().plusDays(1);
        PlannerTest.schedule(102, at);
        PlannerTest.schedule(101, target.atTime(12, 0));
        PlannerTest.openPlanner(activity, at);
        assertTrue("the week shows the planned recipe", AppHost.idleUntil(() -> plannedRow(activity) != null, 20000));

        swipe(plannedRow(activity), 1);
        assertTrue("the edit screen opens", AppHost.idleUntil(() -> shown(activity, CookingPlannerEditFragment.class) != null, 10000));
        View edit = shown(activity, CookingPlannerEditFragment.class).requireView();
        RecyclerView calendar = ((PlannerCalendarView) edit.findViewById(R.id.cookingPlannerEditCalendarView)).getBinding().calendarView;
        // Example: a planned day on the last day of a month puts the target on the 1st of the next
        // month, so page is 1 and one right-arrow click is needed.
        int page = (int) ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(target));
        assertTrue("the calendar shows its month", AppHost.idleUntil(() -> calendar.findViewHolderForAdapterPosition(0) != null, 10000));
        // Clicking page m's right arrow turns the calendar to page m+1, so after the loop the
        // target month's page is showing.
        for (int m = 0; m < page; m++) calendar.findViewHolderForAdapterPosition(m).itemView.findViewById(R.id.arrowRight).performClick();
        assertTrue("the other planned day shows on the calendar", AppHost.idleUntil(() -> dayCell(calendar, page, target) != null, 10000));
        dayCell(calendar, page, target).performClick();
        // Idles 300 ms so the chosen day is applied before the hour is picked.
        AppHost.idleUntil(() -> false, 300);
        Spinner hours = edit.findViewById(R.id.hourSpinner);
        // Selects the entry whose text is "18:00"; if no entry matches, the selection stays as it
        // was and the save check below fails.
        for (int i = 0; i < hours.getCount(); i++) if (hours.getItemAtPosition(i).toString().equals("18:00")) hours.setSelection(i);
        AppHost.idleUntil(() -> false, 300);
        edit.findViewById(R.id.nextBtn).performClick();

        LocalDateTime moved = target.atTime(18, 0);
        // Both must hold: the server has the recipe at the new time, and the planner root is
        // showing again after the save.
        boolean saved = AppHost.idleUntil(() -> movedTo(moved) && shown(activity, CookingPlannerRootFragment.class) != null, 10000);
        System.out.println("Plan on the server: " + plan());
        assertTrue("the server holds the recipe on the other day at 18:00, and the planner shows again", saved);
    }

    /** The calendar page's cell of that date, marked as a planned day, or null while not laid out. */
    static View dayCell(RecyclerView calendar, int page, LocalDate date) {
        // The page's ViewHolder is null while that month is not bound, and then the method returns
        // null so callers keep polling.
        RecyclerView.ViewHolder holder = calendar.findViewHolderForAdapterPosition(page);
        if (holder == null) return null;
        ViewGroup month = (ViewGroup) holder.itemView;
        for (int r = 0; r < month.getChildCount(); r++) {
            // Skips children that are not ViewGroups and the header that holds arrowRight; the
            // rest are treated as week rows of day cells.
            if (!(month.getChildAt(r) instanceof ViewGroup) || month.getChildAt(r).findViewById(R.id.arrowRight) != null) continue;
            ViewGroup row = (ViewGroup) month.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                TextView text = cell.findViewById(R.id.calendarDayText);
                // A cell matches only when its text equals the day of the month and its dot is
                // visible, so a day without a planned recipe is never returned.
                if (text != null && text.getText().toString().equals(String.valueOf(date.getDayOfMonth()))
                        && cell.findViewById(R.id.dot).getVisibility() == View.VISIBLE) return cell;
            }
        }
        // Null when no planned cell with that day number is laid out on the page.
        return null;
    }

    static boolean movedTo(LocalDateTime time) {
        // True when any planned item has the test recipe's title at exactly that date and time; an
        // item on another day or at another hour does not count.
        for (PlannerItem item : plan()) if (TITLE.equals(item.getTitle()) && item.getDateTime().equals(time)) return true;
        return false;
    }
}
