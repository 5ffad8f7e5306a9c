/*
 * The home-screen recipe widget: with the app running on a device with a validated
 * network, the user adds the small widget; the system enables SmallWidgetProvider and sends it an
 * update, the provider's periodic WidgetWorker runs under WorkManager, loads the stand-in server's
 * widget recipe into the widget store and draws its title and category in the widget's remote
 * views with its photo. Tapping the widget opens MainActivity at that recipe in the reader.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Duration;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemClock;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.backend.store.widget.DWidgetRecipe;
import pl.obsalix.smaker.widget.SmallWidgetProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void widgetShowsTheServersRecipeAndItsTapOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device's network is validated (WorkManager's CONNECTED constraint asks for it), and
        // WorkManager starts as the manifest's androidx.startup provider starts it (Robolectric installs no providers;
        // its process name differs from the application info's, so it is named the default one)
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build());
        MainActivity activity = AppHost.launch().get();
        assertTrue("home shown", AppHost.idleUntil(() -> AppHost.shows(activity.binding.getRoot(), "Zupy"), 20000));

        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        int id = 7;
        widgets.bindAppWidgetId(id, new ComponentName(app, SmallWidgetProvider.class));
        SmallWidgetProvider provider = new SmallWidgetProvider();
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        assertTrue("the worker draws a recipe in the widget", AppHost.idleUntil(() ->
                ((TextView) widgets.getViewFor(id).findViewById(R.id.widgetTitle)).getText().length() > 0, 30000));
        JsonObject server = JsonParser.parseString(AppHost.get("widget/recipe")).getAsJsonObject();
        String title = server.get("title").getAsString();
        assertEquals("the widget shows the server's recipe", List.of(server.get("categoryName").getAsString(), title),
                AppHost.visibleTexts(widgets.getViewFor(id)));
        List<DWidgetRecipe> stored = SmakerService.INSTANCE.getObjectBox().getWidgetStore().getRecipes().getAll();
        assertEquals("the widget store holds the server's recipe", 1, stored.size());
        assertEquals(server.get("id").getAsLong(), stored.get(0).getSourceId());
        int size = (int) (app.getResources().getDisplayMetrics().density * 110);
        assertTrue("the recipe's photo is loaded into the widget", AppHost.idleUntil(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50)); // Picasso hands finished loads over in 200 ms batches
            return ((BitmapDrawable) ((ImageView) widgets.getViewFor(id).findViewById(R.id.widgetImage)).getDrawable()).getBitmap().getWidth() == size;
        }, 10000));

        while (Shadows.shadowOf(app).getNextStartedActivity() != null) { }
        widgets.getViewFor(id).findViewById(R.id.widgetRoot).performClick();
        Intent tap = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap starts an activity", tap);
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        View root = opened.binding.getRoot();
        boolean read = AppHost.idleUntil(() -> opened.findViewById(R.id.slider) != null && AppHost.shows(root, title), 30000);
        System.out.println("After tap texts: " + AppHost.visibleTexts(root));
        assertTrue("the tap opens the widget's recipe in the reader", read);
    }
}
