/*
 * Runs one fragment callback chosen by kind. Kinds 0 to 2 turn item, save and author clicks into
 * view-model actions. Kind 3 maps an index to a list spacing, and kind 4 runs a search. Any other
 * kind (5) toggles the empty-result view for a count.
 */
package pl.obsalix.smaker.cookbooks.content

import android.view.View
import app.binding.CookBookContentBinding
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.R

class ContentCallback(private val fragment: CookBookContentFragment, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> fragment.viewModel.handleAction(ItemClick(p1 as ContentPreview))
        1 -> fragment.viewModel.handleAction(SaveClick(p1 as ContentPreview))
        2 -> fragment.viewModel.handleAction(AuthorClick(p1 as User))
        3 -> {
            (p1 as Int).let {
                when (it) {
                    // Index 0 gets the small spacing; any other index, for example 3, gets the
                    // normal one.
                    0 -> fragment.resources.getDimensionPixelOffset(R.dimen.cookbook_list_spacing_small)
                    else -> fragment.resources.getDimensionPixelOffset(R.dimen.cookbook_list_spacing)
                }
            }
        }
        4 -> {
            // Scrolls to the top after the search so the new results start at their first row.
            fragment.viewModel.handleAction(Search(p1 as String))
            (fragment.binding!! as CookBookContentBinding).recyclerView.scrollToPosition(0)
        }
        else -> {
            val view = (fragment.binding!! as CookBookContentBinding).emptySearchResultView
            // Visible only for a count of 0; any other count hides it.
            view.visibility = if ((p1 as Int) == 0) View.VISIBLE else View.GONE
            Unit
        }
    }
}
