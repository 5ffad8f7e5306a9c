/*
 * One callable class backs all four adapter callbacks. The eventType fixed at construction decides
 * which event the payload is cast into and sent to the fragment's viewModel.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.user.User

// eventType: 0 item click, 1 remove click, 2 author click, otherwise title change
internal class CookBookEditCallback(
    private val fragment: CookBookEditFragment,
    private val eventType: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (eventType) {
            0 ->
                fragment.viewModel.onEvent(ItemClick(data as ContentPreview))
            1 -> {
                fragment.viewModel.onEvent(RemoveItemClick(data as ContentPreview))
                // Removals and title edits also set the snackbar to state 3; a null snackbar is
                // skipped.
                fragment.snackbar?.setState(3)
            }
            2 ->
                fragment.viewModel.onEvent(AuthorClick(data as User))
            else -> {
                fragment.viewModel.onEvent(TitleChange(data as String?))
                fragment.snackbar?.setState(3)
            }
        }
    }

}
