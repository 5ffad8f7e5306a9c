/*
 * The in-app update check: the Play Store (the library's FakeAppUpdateManager in its
 * place) offers a flexible update; the app's start asks for it and starts its flow, the user
 * accepts, and the flow's result reaches AppUpdateListener (its log line and tracker event); once
 * the update is downloaded a snackbar offers to install it, and its action asks the store to.
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import app.update.gms.GmsUpdateChecker;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
public class UpdateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void anOfferedFlexibleUpdateStartsItsFlowAndItsResultIsTracked() throws Exception {
        PlayStore store = new PlayStore(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        GmsUpdateChecker.managerFactory = context -> store;

        MainActivity activity = AppHost.launch().get();
        assertTrue("the start asks for the update and starts its flow",
                AppHost.idleUntil(store::isConfirmationDialogVisible, 10000));
        assertEquals(47, ((GmsUpdateChecker) activity.updateController).getUpdateType());

        store.userAcceptsUpdate();
        store.answer(activity, Activity.RESULT_OK);
        assertTrue(logged("FLEXIBLE Updates result OK"));
        assertTrue(logged("event aktualizacja_flexible/klik/aktualizuj"));

        store.downloadStarts();
        store.downloadCompletes();
        View root = activity.binding.getRoot();
        assertTrue("the downloaded update is offered", AppHost.idleUntil(() -> AppHost.shows(root, "Pobrano nową wersję aplikacji"), 5000));
        AppHost.clickable(AppHost.find(root, "Zainstaluj")).performClick();
        assertTrue("the store installs it", store.isInstallSplashScreenVisible());
    }

    static boolean logged(String end) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith(end));
    }

    /**
     * The library's fake update manager in the Play Store's place; like the real manager it also
     * opens the store's update screen through the app's launcher, whose answer answer() gives.
     */
    static class PlayStore extends FakeAppUpdateManager {
        private final Context context;

        PlayStore(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher,
                AppUpdateOptions options) {
            boolean started = super.startUpdateFlowForResult(info, launcher, options);
            if (started) {
                Intent screen = new Intent("store.update").setPackage("com.android.vending");
                launcher.launch(new IntentSenderRequest.Builder(
                        PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE)).build());
            }
            return started;
        }

        /** The update screen's result, delivered to the activity that launched it. */
        void answer(Activity activity, int resultCode) {
            ShadowActivity shadow = shadowOf(activity);
            assertNotNull("the store's update screen was launched", shadow.getLastIntentSenderRequest());
            shadow.callOnActivityResult(shadow.getLastIntentSenderRequest().requestCode, resultCode, null);
        }
    }
}
