/*
 * Cooking planner rules (issue 11): a delete swipe that the server refuses (the planned recipe was
 * already removed elsewhere, 404) shows the error snackbar and puts the swiped row back, instead of
 * dropping it from the week.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import auth.SignInRequest;
import java.time.LocalDate;
import java.time.LocalDateTime;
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
import pl.obsalix.smaker.planner.root.CookingPlannerRootFragment;
import pl.obsalix.smaker.planner.root.PlannerAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerRulesTest {
    private static final String TITLE = "Kurczak w sosie śmietanowym";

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
        run((scope, cont) -> SmakerService.INSTANCE.getMyAccount().signIn(new SignInRequest("ania", "haslo123", null, "stand-in:login"), cont));
        LocalDateTime at = LocalDateTime.now().plusHours(1).withMinute(30).withSecond(0).withNano(0);
        run((scope, cont) -> SmakerService.INSTANCE.updateSchedule(new ContentIdentifier(102, ContentType.RECIPE), at, false, null, cont));
        activity.findViewById(R.id.plannerNav).performClick();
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

    /** Scrolls the planner's list to the planned recipe; its row once laid out, else null. */
    private static View plannedRow(MainActivity activity) {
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
    private static void swipe(View row, int direction) {
        RecyclerView list = (RecyclerView) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() * (direction > 0 ? 0.1f : 0.9f), step = direction * list.getWidth() * 0.08f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * step, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + 10 * step, y, 0));
    }

    /** The planner tab's resumed screen of that class, or null. */
    private static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(Page.PLANNER.getTag());
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        return type.isInstance(shown) && shown.isResumed() ? type.cast(shown) : null;
    }

    /** The signed-in user's plan as the stand-in server holds it. */
    @SuppressWarnings("unchecked")
    private static List<PlannerItem> plan() {
        LocalDate today = LocalDate.now();
        return ((ApiResponse<List<PlannerItem>>) run((scope, cont) ->
                SmakerService.INSTANCE.fetchMealPlan(today.minusDays(7), today.plusDays(30), cont))).getObj();
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
