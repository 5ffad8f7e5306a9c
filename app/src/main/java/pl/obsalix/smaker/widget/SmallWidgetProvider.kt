/*
 * Runs the home-screen widget's life cycle. Enabling the first instance enqueues a six-hourly
 * WidgetWorker that needs a network connection, and disabling the last instance cancels it by tag.
 * Update broadcasts are handled directly in onReceive instead of through onUpdate. A forced update
 * is handed to WidgetTask for an immediate fetch. Otherwise the widget is redrawn from the first
 * recipe cached in the widget store, and a fetch is scheduled when that recipe is stale.
 */
package pl.obsalix.smaker.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import logging.AppLogger
import pl.obsalix.backend.SmakerService
import app.widget.WidgetTask
import state.StateReducer
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.TimeUnit

class SmallWidgetProvider : AppWidgetProvider() {

    override fun onDisabled(context: Context) {
        AppLogger.L.info("onDisabled")
        // Cancels by the tag that onEnabled adds to the periodic request, so any other work with
        // the same tag stops as well.
        WorkManager.getInstance(context).cancelAllWorkByTag("WIDGET_WORKER_TAG")
    }

    override fun onEnabled(context: Context) {
        AppLogger.L.info("onEnabled")
        AppLogger.L.info("schedulePeriodicWidgetUpdate")
        val workManager = WorkManager.getInstance(context)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = PeriodicWorkRequestBuilder<WidgetWorker>(Duration.ofHours(6))
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .addTag("WidgetWorker_periodic")
            .addTag("WIDGET_WORKER_TAG")
            .build()
        // The unique name with UPDATE keeps a single periodic job, so enabling again replaces its
        // settings instead of queueing a second job.
        workManager.enqueueUniquePeriodicWork("WidgetWorker_periodic", ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == intent.action) {
            var appWidgetIds = intent.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
            if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
                AppLogger.L.info("(${appWidgetIds.joinToString()}): onUpdate")
                if (appWidgetIds.isNotEmpty()) {
                    // A forced update never reads the cached recipe and leaves all drawing to the
                    // scheduled fetch.
                    val forceDataFetchNow = intent.getBooleanExtra("ACTION_FORCE_TO_UPDATE_DATA", false)
                    if (forceDataFetchNow) {
                        WidgetTask.scheduleOneTimeUpdate(context, appWidgetIds)
                        return
                    }
                    val dbWidgetRecipe = SmakerService.objectBox.widgetStore.recipes.all.firstOrNull()
                    val savedRecipe = dbWidgetRecipe?.toModel()
                    // With nothing cached, the error state is drawn with no throwable, since no
                    // load was attempted here.
                    if (savedRecipe == null) {
                        StateReducer.showError(context, appWidgetIds, null)
                    } else {
                        StateReducer.showRecipe(context, appWidgetIds, savedRecipe)
                        // Only dates are compared. A recipe stamped at 23:59 yesterday counts as
                        // stale today, while one stamped at 00:01 today does not.
                        val isNextUpdateInPast = savedRecipe.updateDateTime.toLocalDate().isBefore(LocalDate.now())
                        if (isNextUpdateInPast)
                            WidgetTask.scheduleOneTimeUpdate(context)
                    }
                }
            }
        }
        else super.onReceive(context, intent)
    }
}
