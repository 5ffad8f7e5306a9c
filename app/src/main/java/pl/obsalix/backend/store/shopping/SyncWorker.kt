/*
 * WorkManager job of the shopping lists (unique name "SyncWorker", cancelled by CancelSyncJob): it
 * syncs the lists with the server and asks for a retry when the sync fails.
 */
package pl.obsalix.backend.store.shopping

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import pl.obsalix.backend.SmakerService

class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        if (SmakerService.objectBox.shoppingStore.syncLists().isSuccess) Result.success() else Result.retry()
}
