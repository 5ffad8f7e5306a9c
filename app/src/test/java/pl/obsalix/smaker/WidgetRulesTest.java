/*
 * The widget's rules: with nothing cached, an update of the small widget draws only the
 * error state; its tap broadcasts a forced update, whose one-time WidgetWorker (WidgetTask) draws
 * the stand-in server's recipe. A cached recipe fetched today is drawn from the widget store with
 * no fetch; once its stamp is older than today, an update draws it and fetches the server's recipe.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.google.gson.JsonParser;
import io.objectbox.Box;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.backend.store.widget.DWidgetRecipe;
import pl.obsalix.smaker.widget.SmallWidgetProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void errorStateForcedFetchAndCachedRecipeByItsDate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager as the manifest's startup provider starts it (see WidgetTest)
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build());
        MainActivity activity = AppHost.launch().get();
        // idleUntil polls its condition for up to the given milliseconds and returns whether it
        // held, so the widget steps run only once the home screen shows.
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(activity.binding.getRoot(), "Zupy"), 20000));
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        // Any id works once it is bound to SmallWidgetProvider; getViewFor(id) then returns the
        // remote views last drawn for that id.
        int id = 9;
        widgets.bindAppWidgetId(id, new ComponentName(app, SmallWidgetProvider.class));
        // This same update intent is sent three times below, once for each cache state.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id});
        new SmallWidgetProvider().onReceive(app, update);
        // A condition that never holds makes idleUntil run the loopers for the full 1000 ms,
        // giving any asynchronous drawing time; the result is ignored.
        AppHost.idleUntil(() -> false, 1000);
        // visibleTexts lists only shown texts, so exactly one entry, the error string, means the
        // title and category are blank or hidden.
        assertEquals("nothing cached: the error state, no recipe",
                List.of(app.getString(R.string.widget_error)), AppHost.visibleTexts(widgets.getViewFor(id)));

        widgets.getViewFor(id).findViewById(R.id.widgetRoot).performClick();
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        // The widget's tap sends a broadcast, so the last one sent must carry the extra;
        // getBooleanExtra defaults to false, so a missing extra fails the check.
        assertTrue("the tap asks for a forced update", sent.get(sent.size() - 1).getBooleanExtra("ACTION_FORCE_TO_UPDATE_DATA", false));
        // The expected title comes from the server's own JSON rather than a fixed string.
        String title = JsonParser.parseString(AppHost.get("widget/recipe")).getAsJsonObject().get("title").getAsString();
        // Both parts must hold: the server's title is drawn and the error view is hidden again.
        assertTrue("the forced one-time fetch draws the server's recipe", AppHost.idleUntil(() ->
                title(widgets, id).equals(title) && widgets.getViewFor(id).findViewById(R.id.widgetError).getVisibility() == View.GONE, 30000));

        Box<DWidgetRecipe> box = SmakerService.INSTANCE.getObjectBox().getWidgetStore().getRecipes();
        DWidgetRecipe fetched = box.getAll().get(0);
        // Keeping the fetched row's db id makes put overwrite that row rather than add one; only
        // the title and the stamp change, and a stamp of now counts as fetched today.
        box.put(new DWidgetRecipe(fetched.getDbId(), fetched.getSourceId(), "Stary przepis", fetched.getCategory(), fetched.getImageId(), System.currentTimeMillis()));
        new SmallWidgetProvider().onReceive(app, update);
        // If a fetch ran, the title would turn back into the server's within these 2000 ms, so
        // "Stary przepis" surviving shows that none ran.
        AppHost.idleUntil(() -> false, 2000);
        assertEquals("a recipe cached today is drawn with no fetch", "Stary przepis", title(widgets, id));

        box.put(new DWidgetRecipe(fetched.getDbId(), fetched.getSourceId(), "Stary przepis", fetched.getCategory(), fetched.getImageId(),
                System.currentTimeMillis() - 2 * 24 * 3600 * 1000L));
        new SmallWidgetProvider().onReceive(app, update);
        // This is checked right after onReceive with no idling, so the stale recipe must be drawn
        // before the fetch finishes.
        assertEquals("a stale recipe is drawn first", "Stary przepis", title(widgets, id));
        // An update stamp within the last 60000 ms shows that the fetch rewrote the stored row,
        // not just the drawn views.
        assertTrue("then fetched again from the server", AppHost.idleUntil(() -> title(widgets, id).equals(title)
                && box.getAll().get(0).getUpdateDateTime() > System.currentTimeMillis() - 60000, 30000));
    }

    private static String title(ShadowAppWidgetManager widgets, int id) {
        // Reads the title view of the latest remote views drawn for the id; an empty title gives
        // "".
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.widgetTitle)).getText().toString();
    }
}
