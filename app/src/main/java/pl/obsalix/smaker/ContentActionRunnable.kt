/*
 * Runs a recipe action from MainActivity in two stages. The secondary constructor builds mode 1,
 * which opens the content preview for the referer's content and then posts a mode 0 runnable on
 * the bottom navigation view. Mode 0 then opens the shopping list bottom sheet or navigates to the
 * planner editor, and ignores all other actions.
 */
package pl.obsalix.smaker

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.common.RecipeAction
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.bottomsheet.content.ContentBottomSheet2
import pl.obsalix.smaker.navigation.SmakerBottomNavigation
import pl.obsalix.smaker.planner.edit.CookingPlannerEditBundle
import util.navController

class ContentActionRunnable(
	val action: RecipeAction, val activity: MainActivity,
	val referer: Referer, val mode: Int = 0
): Runnable
{

	constructor(
		activity: MainActivity, referer: Referer, action: RecipeAction
	): this(action, activity, referer, mode = 1)

	override fun run()
	{
		when (mode) {
			0 -> {
				when (action) {
					RecipeAction.AddToShoppingList -> {
						ContentBottomSheet2(
							activity, activity.binding.coordinatorLayout,
							referer.contentIdentifier!!
						)
					}
					RecipeAction.AddToPlanner -> {
						navController(activity).navigate(
							ActionGlobalCookingPlannerEditFragment(
								CookingPlannerEditBundle(referer.contentIdentifier, null)
							)
						)
					}
					else -> {}
				}
			}
			else -> {

				// contentIdentifier must be non-null here, or the !! throws. The comment input is
				// requested only when the action is ShowAddCommentInput.
				activity.showContentPreviews(
					listOf(referer.contentIdentifier!!), action == RecipeAction.ShowAddCommentInput
				)
				// The new runnable uses the primary constructor, so it runs in mode 0. Posting it
				// defers that work to the view's message queue, after showContentPreviews has
				// returned.
				val runnable =
					ContentActionRunnable(action, activity, referer)
				activity.binding.bottomNavigation.post(runnable)
			}
		}
	}
}
