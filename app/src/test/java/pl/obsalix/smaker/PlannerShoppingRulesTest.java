/*
 * Cooking planner into a shopping list, rules: in the day picker a second tap on a chosen
 * day unchooses it and going on is disabled again with no day chosen; with two days chosen both
 * recipes are listed, and a recipe the user unchecks there stays out of the new shopping list,
 * which then holds only the other recipe's ingredients.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;
import static pl.obsalix.smaker.PlannerShoppingTest.OTHER;
import static pl.obsalix.smaker.PlannerShoppingTest.buttons;
import static pl.obsalix.smaker.PlannerShoppingTest.sheetView;
import static pl.obsalix.smaker.PlannerTest.TITLE;
import static pl.obsalix.smaker.PlannerTest.plannedRow;
import static pl.obsalix.smaker.PlannerTest.shown;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import pl.obsalix.backend.AppPreferences;
import pl.obsalix.smaker.planner.calendar.DatePickerFragment;
import pl.obsalix.smaker.planner.calendar.PlannerCalendarView;
import pl.obsalix.smaker.planner.root.CookingPlannerRootFragment;
import pl.obsalix.smaker.planner.shopping.CookingPlanToShoppingListFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerShoppingRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void unchosenDaysAndUncheckedRecipesStayOutOfTheList() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());
        AppPreferences.INSTANCE.setShoppingRootTutorialShowed(true);
        LocalDateTime at = PlannerTest.plannedTime();
        // Two recipes two days apart, so the day picker has two planned days to choose and the
        // shopping step lists both recipes.
        PlannerTest.schedule(102, at);
        PlannerTest.schedule(104, at.plusDays(2));
        PlannerTest.openPlanner(activity, at);
        assertTrue("the week shows the planned recipe", AppHost.idleUntil(() -> plannedRow(activity) != null, 20000));
        // buttons(...) returns the planner root's button, which opens the day picker.
        buttons(shown(activity, CookingPlannerRootFragment.class)).performClick();
        assertTrue("the day picker opens", AppHost.idleUntil(() -> shown(activity, DatePickerFragment.class) != null, 10000));
        RecyclerView calendar = ((PlannerCalendarView) shown(activity, DatePickerFragment.class).requireView().findViewById(R.id.plannerCalendar)).getBinding().calendarView;
        // The picker's button is looked up once and kept, so its enabled state can be polled after
        // each day tap.
        View next = buttons(shown(activity, DatePickerFragment.class));

        tap(calendar, at.toLocalDate());
        assertTrue("a chosen day enables going on", AppHost.idleUntil(next::isEnabled, 5000));
        // A second tap on the same day unchooses it; with no day chosen the button has to turn
        // disabled again.
        tap(calendar, at.toLocalDate());
        assertTrue("a second tap unchooses it: no day, no going on", AppHost.idleUntil(() -> !next.isEnabled(), 5000));
        // The day is chosen again and the second planned day added, so both days' recipes go on to
        // the next step.
        tap(calendar, at.toLocalDate());
        tap(calendar, at.toLocalDate().plusDays(2));
        next.performClick();

        assertTrue("both chosen days' recipes are listed", AppHost.idleUntil(() -> shown(activity, CookingPlanToShoppingListFragment.class) != null
                && AppHost.shows(shown(activity, CookingPlanToShoppingListFragment.class).requireView(), TITLE)
                && AppHost.shows(shown(activity, CookingPlanToShoppingListFragment.class).requireView(), OTHER), 10000));
        View recipes = shown(activity, CookingPlanToShoppingListFragment.class).requireView();
        // The checkbox is found in the parent of the view showing the title, which is that
        // recipe's row.
        CheckBox box = ((View) AppHost.find(recipes, TITLE).getParent()).findViewById(R.id.checkBox);
        assertTrue("the listed recipes start checked", box.isShown() && box.isChecked());
        // Unchecking recipe 102 leaves only recipe 104 checked for the new list.
        box.performClick();
        AppHost.idleUntil(() -> false, 300);
        buttons(shown(activity, CookingPlanToShoppingListFragment.class)).performClick();
        assertTrue("the shopping list form opens", AppHost.idleUntil(() -> sheetView(activity, R.id.inputField) != null, 10000));
        ((TextView) sheetView(activity, R.id.inputField)).setText("Tylko sałatka");
        sheetView(activity, R.id.primaryButton).performClick();
        String added = activity.getString(R.string.dialog_added_to_shopping_list);
        assertTrue("the success sheet shows", AppHost.idleUntil(() -> sheetView(activity, 0) != null && AppHost.shows(sheetView(activity, 0), added), 15000));

        int ingredients = 0;
        // Sums the ingredients over all of recipe 104's groups as the server returns them; for
        // example groups of 3 and 2 give 5 and the expected text "0/5".
        for (JsonElement group : JsonParser.parseString(AppHost.get("recipes/104")).getAsJsonObject().getAsJsonArray("ingredientsGroups"))
            ingredients += group.getAsJsonObject().getAsJsonArray("ingredients").size();
        String count = "0/" + ingredients;
        activity.findViewById(R.id.shoppingNav).performClick();
        // The shopping tab must show the new list's name together with that count, which only
        // recipe 104's ingredients produce.
        boolean saved = AppHost.idleUntil(() -> AppHost.shows(root, "Tylko sałatka") && AppHost.shows(root, count), 20000);
        System.out.println("Shopping tab texts: " + AppHost.visibleTexts(root));
        assertTrue("the new list holds only the still checked recipe's ingredients", saved);
    }

    /** Taps the planned day's cell, first turning the calendar to its month when needed. */
    static void tap(RecyclerView calendar, LocalDate date) {
        // Same month offset as in PlannerMoveTest: a date in the current month gives page 0 and a
        // date in the next month gives 1.
        int page = (int) ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(date));
        assertTrue("the planned day shows", AppHost.idleUntil(() -> {
            // On each poll, while the target page is not bound but the page before it is, its
            // right arrow is clicked to turn one month on, until dayCell finds the planned day.
            if (calendar.findViewHolderForAdapterPosition(page) == null && page > 0 && calendar.findViewHolderForAdapterPosition(page - 1) != null)
                calendar.findViewHolderForAdapterPosition(page - 1).itemView.findViewById(R.id.arrowRight).performClick();
            return PlannerMoveTest.dayCell(calendar, page, date) != null;
        }, 10000));
        PlannerMoveTest.dayCell(calendar, page, date).performClick();
        // Idles 200 ms after the tap so the choice is applied before the next check or tap.
        AppHost.idleUntil(() -> false, 200);
    }
}
