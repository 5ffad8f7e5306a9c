/*
 * Runs the cookbook fetch and store sync concurrently in the caller's scope, returning the sync
 * result.
 */
package pl.obsalix.backend

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

object LoadAllDataJob {
  suspend fun CoroutineScope.execute() = run {
    val fetchUser = async {
      FetchUserDataJob.execute()
    }
    val loadObjectBox = async {
      LoadObjectBoxJob.execute()
    }
    
    // The fetch result is discarded; user data refreshes only after both finish.
    fetchUser.join()
    val result = loadObjectBox.await()
    SmakerService.refreshUserData()
    result
  }
}
