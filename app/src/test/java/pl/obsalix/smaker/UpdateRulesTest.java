/*
 * Rules the in-app update check rests on, each from a fresh MainActivity: with Play's own
 * update manager and no Play Store the check fails and the app starts as it is; an offered immediate update starts the
 * immediate flow (updateType 46) and its result is logged; no update offered starts nothing; a
 * failed check sets updateType to -1, so a later flow result matches neither branch; on Huawei's
 * services the check asks the JosApps update client (its stand-in answers "no update").
 */
package pl.obsalix.smaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.obsalix.smaker.UpdateTest.logged;

import android.app.Activity;
import app.callbacks.HmsPushIdHelper;
import app.callbacks.ImplementationType;
import app.update.gms.GmsUpdateChecker;
import app.update.hms.HmsUpdateChecker;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallErrorCode;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void updateBranches() {
        // Play's own manager, no Play Store here: the check fails, no flow, the app shows its home tab.
        ActivityController<MainActivity> controller = AppHost.launch();
        MainActivity activity = controller.get();
        assertTrue(AppHost.idleUntil(() -> logged("Updates failed"), 10000));
        assertTrue(AppHost.idleUntil(() -> AppHost.shows(activity.binding.getRoot(), "Zupy"), 20000));
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertEquals(-1, provider(activity).getUpdateType());
        controller.pause().stop().destroy();

        // An immediate update: its flow starts and its result is logged.
        UpdateTest.PlayStore store = new UpdateTest.PlayStore(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        GmsUpdateChecker.managerFactory = context -> store;
        controller = AppHost.launch();
        MainActivity immediate = controller.get();
        assertTrue(AppHost.idleUntil(store::isImmediateFlowVisible, 10000));
        assertFalse(store.isConfirmationDialogVisible());
        assertEquals(46, provider(immediate).getUpdateType());
        store.answer(immediate, Activity.RESULT_OK);
        assertTrue(logged("IMMEDIATE Updates result OK"));
        controller.pause().stop().destroy();

        // No update offered: nothing starts.
        UpdateTest.PlayStore none = new UpdateTest.PlayStore(RuntimeEnvironment.getApplication());
        none.setUpdateNotAvailable();
        GmsUpdateChecker.managerFactory = context -> none;
        controller = AppHost.launch();
        MainActivity noUpdate = controller.get();
        assertTrue(AppHost.idleUntil(() -> logged("No update available"), 10000));
        assertFalse(none.isConfirmationDialogVisible() || none.isImmediateFlowVisible());
        assertNull(shadowOf(noUpdate).getLastIntentSenderRequest());
        assertEquals(-1, provider(noUpdate).getUpdateType());
        controller.pause().stop().destroy();

        // A flexible flow runs, then a check fails: updateType -1, and the flow's late result is dropped.
        UpdateTest.PlayStore failing = new UpdateTest.PlayStore(RuntimeEnvironment.getApplication());
        failing.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        GmsUpdateChecker.managerFactory = context -> failing;
        controller = AppHost.launch();
        MainActivity flexible = controller.get();
        assertTrue(AppHost.idleUntil(failing::isConfirmationDialogVisible, 10000));
        assertEquals(47, provider(flexible).getUpdateType());
        failing.setInstallErrorCode(InstallErrorCode.ERROR_INTERNAL_ERROR);
        provider(flexible).checkForUpdate();
        assertTrue(AppHost.idleUntil(() -> logged("Updates failed"), 10000));
        assertEquals(-1, provider(flexible).getUpdateType());
        failing.answer(flexible, Activity.RESULT_OK);
        assertFalse(logged("FLEXIBLE Updates result OK"));
        assertFalse(logged("event aktualizacja_flexible/klik/aktualizuj"));
        controller.pause().stop().destroy();

        // Huawei's services: the JosApps update client is asked.
        HmsPushIdHelper.currentImplementation = ImplementationType.HMS;
        try {
            MainActivity huawei = AppHost.launch().get();
            assertTrue(huawei.updateController instanceof HmsUpdateChecker);
            assertTrue(logged("checkHMSUpdate"));
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("HMS update status 3")));
        } finally {
            HmsPushIdHelper.currentImplementation = ImplementationType.GMS;
        }
    }

    private static GmsUpdateChecker provider(MainActivity activity) {
        return (GmsUpdateChecker) activity.updateController;
    }
}
