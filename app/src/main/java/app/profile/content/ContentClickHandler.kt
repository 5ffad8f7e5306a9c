/*
 * Turns a click on a profile list element into a view-model event, where kind chooses which event
 * is sent and how the clicked object is cast. The handler reads adapter.eventListener on every
 * call, so that lateinit property must be set before the first click.
 */
package app.profile.content

import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.smaker.profile.myprofile.MoreClick
import pl.obsalix.smaker.profile.myprofile.OnButtonClick
import pl.obsalix.smaker.profile.myprofile.OnContentPreviewClicked
import pl.obsalix.smaker.profile.myprofile.OnCookbookItemClicked
import pl.obsalix.smaker.profile.myprofile.OptionsClick
import pl.obsalix.smaker.profile.myprofile.SaveClick

class ContentClickHandler(
    val adapter: ProfileContentAdapter,
    val kind: Int,
) : (Any) -> Unit {

    override fun invoke(item: Any) {
        // Kinds 0 to 4 map to fixed events, and any other value falls through to OptionsClick. An
        // item whose class does not match its kind throws ClassCastException.
        when (kind) {
            0 -> adapter.eventListener.viewModel.onEvent(OnButtonClick(item as AddButtonType))
            1 -> adapter.eventListener.viewModel.onEvent(OnContentPreviewClicked(item as ContentPreview))
            2 -> adapter.eventListener.viewModel.onEvent(SaveClick(item as ContentPreview))
            3 -> adapter.eventListener.viewModel.onEvent(MoreClick(item as RecipePreview))
            4 -> adapter.eventListener.viewModel.onEvent(OnCookbookItemClicked(item as Cookbook))
            else -> adapter.eventListener.viewModel.onEvent(OptionsClick(item as Cookbook))
        }
    }

}
