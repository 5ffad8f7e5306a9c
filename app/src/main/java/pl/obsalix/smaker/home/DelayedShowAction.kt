/*
 * Waits the platform's short animation time, then sends OnLoadRequested to the view model.
 */
package pl.obsalix.smaker.home

import kotlinx.coroutines.delay

internal suspend fun HomeRootFragment.delayedShowAction() {
  val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
  delay(duration)

  viewModel.handleEvent(OnLoadRequested.instance)
}
