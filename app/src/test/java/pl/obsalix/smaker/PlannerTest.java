/*
 * Cooking planner: a signed-in user (ania) with a recipe planned on the server opens the
 * planner tab and sees the week with the planned recipe on its day and hour; swiping it right opens
 * its edit screen, where the user moves it two hours later with a reminder and saves, and the server
 * holds the new time; swiping it left removes it from the server's plan.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.backend.pojo.ContentType;
import pl.obsalix.backend.pojo.preview.ContentIdentifier;
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem;
import pl.obsalix.backend.api.ApiResponse;
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.planner.edit.CookingPlannerEditFragment;
import pl.obsalix.smaker.planner.root.CookingPlannerRootFragment;
import pl.obsalix.smaker.planner.root.PlannerAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerTest {
    static final String TITLE = "Kurczak w sosie śmietanowym";

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void plannedRecipeShowsOnItsDayMovesAndIsRemoved() throws Exception {
        ActivityController<MainActivity> controller = AppHost.launch();
        MainActivity activity = controller.get();
        View root = activity.binding.getRoot();
        AppHost.idleUntil(() -> AppHost.shows(root, "Dzisiaj"), 20000);
        assertTrue("signed in", AppHost.signIn());
        LocalDateTime at = plannedTime();
        schedule(102, at);

        openPlanner(activity, at);
        boolean shown = AppHost.idleUntil(() -> plannedRow(activity) != null && AppHost.shows(root, TITLE), 20000);
        System.out.println("Planner texts: " + AppHost.visibleTexts(root));
        assertTrue("the week shows the planned recipe at its time", shown && AppHost.shows(root, at.getHour() + ":30"));

        // Swipe right (edit): move it two hours later, with a reminder, and save.
        swipe(plannedRow(activity), 1);
        assertTrue("the edit screen opens", AppHost.idleUntil(() -> shown(activity, CookingPlannerEditFragment.class) != null, 10000));
        View edit = shown(activity, CookingPlannerEditFragment.class).requireView();
        Spinner hours = edit.findViewById(R.id.hourSpinner);
        String later = String.format("%02d:00", at.getHour() + 2);
        for (int i = 0; i < hours.getCount(); i++) if (hours.getItemAtPosition(i).toString().equals(later)) hours.setSelection(i);
        edit.findViewById(R.id.notificationSwitch).performClick();
        AppHost.idleUntil(() -> false, 300);
        edit.findViewById(R.id.nextBtn).performClick();
        boolean moved = AppHost.idleUntil(() -> plan().get(0).getDateTime().getHour() == at.getHour() + 2
                && plan().get(0).isMailEnabled() && plannedRow(activity) != null, 10000);
        System.out.println("Moved on the server: " + plan());
        assertTrue("the server holds the new hour and the reminder, and the planner shows again", moved);

        // Swipe left (delete): the recipe leaves the plan.
        swipe(plannedRow(activity), -1);
        boolean removed = AppHost.idleUntil(() -> plan().isEmpty() && !AppHost.shows(root, TITLE), 20000);
        System.out.println("After the delete swipe: " + AppHost.visibleTexts(root));
        assertTrue("the server's plan no longer holds the recipe and the planner stops showing it", removed);
    }

    /** Tomorrow at 10:30 (on a Sunday, in the next week). */
    static LocalDateTime plannedTime() {
        return LocalDate.now().plusDays(1).atTime(10, 30);
    }

    /** Opens the planner tab and, when the time falls in a later week, picks that week in its spinner (first: this week, from Monday). */
    static void openPlanner(MainActivity activity, LocalDateTime at) {
        activity.findViewById(R.id.plannerNav).performClick();
        int week = (int) ChronoUnit.WEEKS.between(LocalDate.now().with(DayOfWeek.MONDAY), at.toLocalDate());
        if (week == 0) return;
        AppHost.idleUntil(() -> weekSpinner(activity) != null && weekSpinner(activity).getCount() > week, 20000);
        weekSpinner(activity).setSelection(week);
    }

    private static Spinner weekSpinner(MainActivity activity) {
        CookingPlannerRootFragment planner = shown(activity, CookingPlannerRootFragment.class);
        return planner == null ? null : planner.requireView().findViewById(R.id.weekSpinner);
    }

    /** Scrolls the planner's list to the planned recipe; its row once laid out, else null. */
    static View plannedRow(MainActivity activity) {
        CookingPlannerRootFragment planner = shown(activity, CookingPlannerRootFragment.class);
        if (planner == null) return null;
        RecyclerView list = planner.requireView().findViewById(R.id.recyclerView);
        List<?> items = ((PlannerAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            PlannerItem item = ((PlannerAdapterItem) items.get(i)).getData();
            if (item == null || !TITLE.equals(item.getTitle())) continue;
            list.scrollToPosition(i);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            return holder == null ? null : holder.itemView;
        }
        return null;
    }

    /** Drags the row across most of its list's width, right (1) or left (-1). */
    static void swipe(View row, int direction) {
        RecyclerView list = (RecyclerView) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() * (direction > 0 ? 0.1f : 0.9f), step = direction * list.getWidth() * 0.08f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * step, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + 10 * step, y, 0));
    }

    /** The planner tab's resumed screen of that class, or null. */
    static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.PLANNER.getTag());
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return type.isInstance(shown) && shown.isResumed() ? type.cast(shown) : null;
    }

    /** The signed-in user's plan as the stand-in server holds it. */
    @SuppressWarnings("unchecked")
    static List<PlannerItem> plan() {
        LocalDate today = LocalDate.now();
        return ((ApiResponse<List<PlannerItem>>) run((scope, cont) ->
                SmakerService.INSTANCE.fetchMealPlan(today.minusDays(7), today.plusDays(30), cont))).getObj();
    }

    /** Plans the recipe with this id at this time on the stand-in server, as the edit screen saves it. */
    static void schedule(long id, LocalDateTime at) {
        run((scope, cont) -> SmakerService.INSTANCE.updateSchedule(new ContentIdentifier(id, ContentType.RECIPE), at, false, null, cont));
    }

    static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
