/*
 * Stops shopping sync and wipes its local data: cancels the in-process job, disables repository
 * sync, cancels the scheduled worker, clears preferences and caches, then zeroes install progress.
 */
package pl.obsalix.backend

import androidx.work.WorkManager
import pl.obsalix.backend.store.shopping.ClearCachesLambda
import pl.obsalix.backend.store.shopping.ShoppingBoxPreferences
import pl.obsalix.backend.store.shopping.ShoppingListRepository
import pl.obsalix.backend.utils.BackendUtils.runInTxIO
import timber.log.Timber

object CancelSyncJob  {
  suspend fun execute() {
    with(SmakerService.objectBox.shoppingStore) shoppingStore@{
      Timber.d("Cancel periodicalSyncJob")
      
      with(syncManager) {
        // A null job is skipped, so this is safe before any sync has started.
        job?.cancel()
        
        ShoppingListRepository.syncEnabled = false
        
        val workManager = WorkManager.getInstance(store.context)
        workManager.cancelUniqueWork("SyncWorker")
        Timber.i("Cancel SyncWorker")
        
        ShoppingBoxPreferences.clear()
        AppPreferences.shoppingListsCountHint = -1
        
        // Cache clearing runs as one store transaction on the IO path.
        this@shoppingStore.boxStore.runInTxIO(ClearCachesLambda(this@shoppingStore))
        
        SmakerService.installProgress.setValue(0)
      }
    }
  }
}
