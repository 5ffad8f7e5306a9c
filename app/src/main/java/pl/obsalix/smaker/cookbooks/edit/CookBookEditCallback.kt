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
                fragment.viewModel.invoke(ItemClick(data as ContentPreview))
            1 -> {
                fragment.viewModel.invoke(RemoveItemClick(data as ContentPreview))
                // Removals and title edits also dismiss a shown retry snackbar; a null snackbar is
                // skipped.
                fragment.snackbar?.dismiss()
            }
            2 ->
                fragment.viewModel.invoke(AuthorClick(data as User))
            else -> {
                fragment.viewModel.invoke(TitleChange(data as String?))
                fragment.snackbar?.dismiss()
            }
        }
    }

}
