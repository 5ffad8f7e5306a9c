/*
 * Runs a full data sync, keeps the synchronizer as the required install features, then reports
 * success to the install handler on the main thread.
 */
package pl.obsalix.backend

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SyncInitializer {
  suspend fun CoroutineScope.execute() {
    val synchronizer = DataSynchronizer(
      SmakerService.remoteConfig,
      SmakerService.inMemoryData,
      SmakerService.objectBox,
      SmakerService.myAccount
    )
    val syncResult = synchronizer.runSync()
    
    SmakerService.requiredInstallFeatures = synchronizer
    
    // Only reached if runSync returns; a thrown error skips this success report.
    SmakerService.scope.launch(Dispatchers.Main) {
      InstallResultHandler.handle(null, syncResult)
    }
  }
}
