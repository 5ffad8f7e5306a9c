/*
 * Turns a click on a tile into the matching view model action. The kind passed at construction
 * fixes which action is sent and which type the clicked object is cast to.
 */
package pl.obsalix.smaker.occasional

import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.user.User

// Forwards a tile click to the fragment's view model; kind selects which action is sent.
class ContentClickListener(
    val fragment: OccasionalContentListFragment,
    val kind: Int
) : (Any) -> Unit {

    /**
     * Kind 0 sends a content click and kind 1 a content long click. Any other kind sends a user
     * click and expects a User.
     */
    override fun invoke(item: Any) {
        when (kind) {
            0 -> fragment.viewModel.onAction(ContentClick(item as ContentPreview))
            1 -> fragment.viewModel.onAction(ContentSaveClick(item as ContentPreview))
            else -> fragment.viewModel.onAction(AuthorClick(item as User))
        }
    }
}
