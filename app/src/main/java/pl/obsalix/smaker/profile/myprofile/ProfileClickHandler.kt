/*
 * A callback object that turns a clicked value into a view-model event, choosing the event by an
 * action code fixed at construction.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import profile.ProfileSummary

/**
 * Forwards a click to the view model; [action] selects the clicked item kind:
 * 0 - recipe edit, 1 - profile follow, otherwise - cookbook edit.
 */
class ProfileClickHandler(
    private val fragment: UserProfileFragment,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The value's type must match the action code: 0 needs a RecipePreview, 1 a ProfileSummary
        // and any other code a Cookbook, or the cast throws.
        when (action) {
            0 -> fragment.viewModel.onEvent(RecipeEditClick(value as RecipePreview))
            1 -> fragment.viewModel.onEvent(OnProfileFollowClick(value as ProfileSummary))
            else -> fragment.viewModel.onEvent(CookbookEditClick(value as Cookbook))
        }
    }
}
