/*
 * Runs without end inside a coroutine, waking at the activity's idle deadline to refresh the
 * signed-in user's data while the install state is INSTALLED.
 */
package pl.obsalix.smaker

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import pl.obsalix.backend.InstallState
import pl.obsalix.backend.SmakerService

suspend fun MainActivityRefreshLoop(activity: MainActivity) {
	var timeout = TimeUnit.NANOSECONDS.toMillis(
		activity.lastInteractionNanos - System.nanoTime()
	)
	while (true)
	{
		delay(timeout)
		// Each wake pushes the deadline one idleTimeoutNanos ahead. For example, 60 s makes the
		// next delay about 60000 ms unless lastInteractionNanos moves meanwhile. A deadline
		// already past gives a non-positive delay, which returns at once.
		activity.lastInteractionNanos = System.nanoTime() + activity.idleTimeoutNanos
		if (SmakerService.isUserSignedIn() &&
				SmakerService.installState.type == InstallState.INSTALLED
		)
		{
			SmakerService.refreshUserData()
		}
		timeout = TimeUnit.NANOSECONDS.toMillis(
			activity.lastInteractionNanos - System.nanoTime()
		)
	}
}
