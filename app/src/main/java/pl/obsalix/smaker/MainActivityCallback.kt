/*
 * Acts as a single callback object for MainActivity, with its behaviour fixed by kind. Kind 0
 * receives a NavController and moves the activity's uiUpdater destination listener onto it. Any
 * other kind receives a view visibility and shows or hides the profile tab badge. It always
 * returns Unit.
 */
package pl.obsalix.smaker

import android.view.View
import androidx.navigation.NavController
import pl.obsalix.smaker.navigation.SmakerBottomNavigation

class MainActivityCallback(val activity: MainActivity, val kind: Int):
	(Any?) -> Any
{
	override fun invoke(input: Any?): Any {
		when (kind)
		{
			0 ->
			{
				val navController = input as NavController
				// The listener is taken off the value held in bottomNavLiveData before it is added
				// to the new controller, so uiUpdater is not registered on both.
				activity.bottomNavLiveData?.value
					?.removeOnDestinationChangedListener(activity.uiUpdater)
				navController.addOnDestinationChangedListener(activity.uiUpdater)
			}
			else ->
			{
				val isVisible = input as Int?
				val navigation = activity.binding.bottomNavigation
				// A null input falls into the else branch and shows the badge. For example,
				// View.GONE (8) or View.INVISIBLE (4) shows it, and only View.VISIBLE (0) removes
				// it.
				if (isVisible != null && isVisible == View.VISIBLE)
				{
					navigation.removeBadge(R.id.profileNav)
				}
				else
				{
					val badge = navigation.getOrCreateBadge(R.id.profileNav)
					val badgeRadius = navigation.getResources()
						.getDimensionPixelOffset(R.dimen.margin4)
					badge.verticalOffset = badgeRadius

					val xMargin = -navigation.getResources()
						.getDimensionPixelOffset(R.dimen.margin5)
					badge.horizontalOffset = xMargin

					val color = activity.getColor(R.color.dot_notification_color)
					badge.backgroundColor = color
				}
			}
		}
		return Unit
	}

}
