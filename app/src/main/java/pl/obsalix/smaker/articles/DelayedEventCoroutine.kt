/*
 * Waits for the platform's short animation duration, then sends ArticlesEmptyEvent to the view
 * model.
 */
package pl.obsalix.smaker.articles

import kotlinx.coroutines.delay

suspend fun ArticlesListFragment.delayedEventCoroutine() {
    val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    // This suspends rather than blocks, so cancelling the calling scope drops the pending event.
    delay(duration)
    viewModel.handleEvent(ArticlesEmptyEvent.instance)
}
