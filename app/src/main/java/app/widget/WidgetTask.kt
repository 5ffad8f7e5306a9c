/*
 * Holder of the widget's work scheduling: scheduleOneTimeUpdate enqueues a one-off `WidgetWorker`
 * job through WorkManager, named after the widget ids.
 */
package app.widget

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import logging.AppLogger
import pl.obsalix.smaker.widget.WidgetWorker

/**
 * `type` is fixed at construction.
 */
class WidgetTask(val type: Int) {

    companion object {
        // Without ids the log line, the tag and the input data all carry an empty list, so every
        // such call shares one unique work name.
        @JvmStatic
        @JvmOverloads
        fun scheduleOneTimeUpdate(context: Context, appWidgetIds: IntArray = IntArray(0), forceIfError: Boolean = true) {
            AppLogger.info("(${appWidgetIds.joinToString()}) scheduleOneTimeUpdate")
            // The tag is also the unique work name. Ids [3, 5] give "WidgetWorker_onetime:3, 5",
            // and [5, 3] gives a different name, so the order of the ids matters.
            val workTag = "WidgetWorker_onetime:${appWidgetIds.joinToString()}"
            // A failed run retries with linear backoff from 10 seconds. When the expedited quota
            // is used up, the request runs as ordinary work instead of being rejected.
            val workerBuilder = OneTimeWorkRequestBuilder<WidgetWorker>()
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10L, TimeUnit.SECONDS
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(
                    workDataOf(
                        "APP_WIDGET_IDS" to appWidgetIds,
                        "WIDGET_FORCE_IF_ERROR" to forceIfError
                    )
                )
                .addTag(workTag)
                .addTag("WIDGET_WORKER_TAG")

            // Under `KEEP`, unfinished work with the same name wins and this request is dropped.
            // Repeated calls for the same ids therefore do not stack up.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(workTag, ExistingWorkPolicy.KEEP, workerBuilder.build())
        }
    }
}
