/*
 * Runs the combined load on the IO dispatcher, returning the sync result.
 */
package pl.obsalix.backend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LoadAllDataLauncher {
  suspend fun execute() = withContext(Dispatchers.IO) {
    with(LoadAllDataJob) { execute() }
  }
}
