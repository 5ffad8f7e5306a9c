/*
 * Cooking planner into a shopping list: a signed-in user (ania) has two recipes planned
 * on two days; from the planner she opens the day picker, taps the first recipe's day and goes on,
 * sees that day's recipe (not the other), names a new shopping list and confirms; the success
 * sheet shows, and the shopping tab then shows the new list holding that recipe's ingredients.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;
import static pl.obsalix.smaker.PlannerTest.TITLE;
import static pl.obsalix.smaker.PlannerTest.plannedRow;
import static pl.obsalix.smaker.PlannerTest.shown;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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

/**
 * Robolectric runs the whole app on the JVM, and native graphics mode gives views a real measure
 * and layout. The calendar pages and list rows below are looked up by adapter position, so they
 * need that layout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerShoppingTest {
    /**
     * This title must be absent from the list screen. The test treats it as the recipe planned two
     * days after the chosen day.
     */
    static final String OTHER = "Sałatka z pomidorów i ogórków";

    @BeforeClass
    public static void startServer() throws Exception {
        // This runs once before any test in the class, so every test here shares what it sets up.
        AppHost.server();
    }

    @Test
    public void chosenDaysRecipesBecomeAShoppingList() throws Exception {
        MainActivity activity = AppHost.launch().get();
        View root = activity.binding.getRoot();
        // The test waits up to 20 s for the home screen's "Dzisiaj" before signing in.
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());
        // The flag is set up front, before the shopping tab is reached at the end of the test.
        AppPreferences.INSTANCE.setShoppingRootTutorialShowed(true);
        LocalDateTime at = PlannerTest.plannedTime();
        // Recipe 102 goes on the chosen day and recipe 104 two days later. Picking the first day
        // must therefore list only 102.
        PlannerTest.schedule(102, at);
        PlannerTest.schedule(104, at.plusDays(2));
        PlannerTest.openPlanner(activity, at);
        assertTrue("the week shows the planned recipe", AppHost.idleUntil(() -> plannedRow(activity) != null, 20000));

        // The planner's next button opens the day picker.
        buttons(shown(activity, CookingPlannerRootFragment.class)).performClick();
        assertTrue("the day picker opens", AppHost.idleUntil(() -> shown(activity, DatePickerFragment.class) != null, 10000));
        View picker = shown(activity, DatePickerFragment.class).requireView();
        RecyclerView calendar = ((PlannerCalendarView) picker.findViewById(R.id.plannerCalendar)).getBinding().calendarView;
        // This counts the month pages to step forward from the current month. For example,
        // tomorrow in the same month gives 0 and no arrow clicks, while tomorrow on the last day
        // of a month gives 1.
        int page = (int) ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(at));
        assertTrue("the calendar shows its month", AppHost.idleUntil(() -> calendar.findViewHolderForAdapterPosition(0) != null, 10000));
        // Each right-arrow click on page m moves the calendar to page m+1. Page m's holder must
        // already be laid out, or this throws a null pointer.
        for (int m = 0; m < page; m++) calendar.findViewHolderForAdapterPosition(m).itemView.findViewById(R.id.arrowRight).performClick();
        assertTrue("the planned day shows", AppHost.idleUntil(() -> PlannerMoveTest.dayCell(calendar, page, at.toLocalDate()) != null, 10000));
        PlannerMoveTest.dayCell(calendar, page, at.toLocalDate()).performClick();
        // Going on is only enabled once a day is selected, so the test waits for it before
        // clicking.
        assertTrue("a chosen day enables going on", AppHost.idleUntil(() -> buttons(shown(activity, DatePickerFragment.class)).isEnabled(), 5000));
        buttons(shown(activity, DatePickerFragment.class)).performClick();

        // This needs both the list screen resumed in the planner tab and the chosen recipe's title
        // visible on it.
        boolean listed = AppHost.idleUntil(() -> shown(activity, CookingPlanToShoppingListFragment.class) != null
                && AppHost.shows(shown(activity, CookingPlanToShoppingListFragment.class).requireView(), TITLE), 10000);
        View recipes = shown(activity, CookingPlanToShoppingListFragment.class).requireView();
        System.out.println("Recipes for the list: " + AppHost.visibleTexts(recipes));
        // Passing needs both the chosen title (from listed) and the absence of the other day's
        // title.
        assertTrue("the chosen day's recipe is listed, the other day's is not", listed && !AppHost.shows(recipes, OTHER));
        buttons(shown(activity, CookingPlanToShoppingListFragment.class)).performClick();
        // Confirming on the list screen opens a bottom sheet; its input field shows the sheet is
        // ready for a name.
        assertTrue("the shopping list form opens", AppHost.idleUntil(() -> sheetView(activity, R.id.inputField) != null, 10000));
        ((TextView) sheetView(activity, R.id.inputField)).setText("Na jutro");
        sheetView(activity, R.id.primaryButton).performClick();
        String added = activity.getString(R.string.dialog_added_to_shopping_list);
        // With id 0, sheetView returns the sheet's root, so the success text is searched across
        // the whole sheet.
        assertTrue("the success sheet shows", AppHost.idleUntil(() -> sheetView(activity, 0) != null && AppHost.shows(sheetView(activity, 0), added), 15000));

        // This sums ingredients over every group of recipe 102 as the server returns it. For
        // example, groups of 3 and 5 give 8, and so the expected text "0/8".
        int ingredients = 0;
        for (JsonElement group : JsonParser.parseString(AppHost.get("recipes/102")).getAsJsonObject().getAsJsonArray("ingredientsGroups"))
            ingredients += group.getAsJsonObject().getAsJsonArray("ingredients").size();
        String count = "0/" + ingredients;
        activity.findViewById(R.id.shoppingNav).performClick();
        // The name and the count may appear anywhere under the activity root, and both must show
        // within 20 s.
        boolean saved = AppHost.idleUntil(() -> AppHost.shows(root, "Na jutro") && AppHost.shows(root, count), 20000);
        System.out.println("Shopping tab texts: " + AppHost.visibleTexts(root));
        assertTrue("the shopping tab shows the new list with the chosen recipe's ingredients", saved);
    }

    /** The next button of the screen's bottom buttons. */
    static View buttons(Fragment screen) {
        // This throws if screen is null, so callers pass a screen already known to be shown.
        return screen.requireView().findViewById(R.id.bottomButtons).findViewById(R.id.nextBtn);
    }

    /**
     * The sheet is found by its tag.
     */
    static View sheetView(MainActivity activity, int id) {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("obsalix_bottom_sheet");
        // A missing sheet, one without a view, or one being removed counts as not shown. This
        // keeps a closing sheet from satisfying a wait.
        if (sheet == null || sheet.getView() == null || sheet.isRemoving()) return null;
        // Id 0 selects the sheet's root view; any other id is looked up inside it.
        return id == 0 ? sheet.getView() : sheet.getView().findViewById(id);
    }
}
