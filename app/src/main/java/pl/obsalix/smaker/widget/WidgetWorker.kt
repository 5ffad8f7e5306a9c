/*
 * Fetches the widget recipe in the background. It loads data through SmakerService, draws it on
 * the target widgets through StateReducer, and on failure either shows an error state or asks
 * WorkManager to retry. Widget ids and the force-on-error flag come from input data, so one-time
 * and periodic requests both run through this code.
 */
package pl.obsalix.smaker.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import logging.AppLogger
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.utils.ReservedId
import pl.obsalix.smaker.R
import state.StateReducer

class WidgetWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val dataResult = SmakerService.loadWidgetRecipe()
        // Falls back to all widgets of this provider when no ids were passed in
        val appWidgetIds = inputData.getIntArray("APP_WIDGET_IDS")?.takeIf { it.isNotEmpty() }
            ?: AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, SmallWidgetProvider::class.java))
        AppLogger.L.info("doWork [${appWidgetIds.joinToString()}]")

        // The success path treats data as non-null, and the failure path below treats throwable as
        // non-null.
        if (dataResult.isSuccess()) {
            StateReducer.showRecipe(context, appWidgetIds, dataResult.data!!)
            return Result.success()
        }
        val throwable = dataResult.cause!!
        AppLogger.L.error(throwable, "Widgets data load error")
        // Only a forced run replaces the widgets with an error state. Otherwise the last drawn
        // content stays visible while retries continue.
        val forceIfDataError = inputData.getBoolean("WIDGET_FORCE_IF_ERROR", false)
        if (forceIfDataError) {
            StateReducer.showError(context, appWidgetIds, throwable)
            return Result.failure()
        }
        // runAttemptCount starts at 0. Runs 0, 1 and 2 return retry, and the fourth run, with
        // count 3, gives up.
        if (runAttemptCount >= 3) return Result.failure()
        return Result.retry()
    }

    /**
     * WorkManager asks for this when the work has to run in the foreground. The notification uses
     * the shared "other" channel id.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            ReservedId.WIDGET_NOTIFICATION_ID.id,
            NotificationCompat.Builder(context, context.getString(R.string.other_notification_channel_id)).apply {
                setSmallIcon(R.drawable.ic_notification)
                color = context.resources.getColor(R.color.ic_launcher_background, null)
                setContentText(context.getString(R.string.widget_notification_content))
            }.build(),
        )
    }
}
