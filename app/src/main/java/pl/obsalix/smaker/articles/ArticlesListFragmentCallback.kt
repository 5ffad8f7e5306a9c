/*
 * Click callback for the articles list fragment. Action 0 navigates up. Any other action hides the
 * error view, shows the saving view and sends a retry event to the view model.
 */
package pl.obsalix.smaker.articles

import androidx.navigation.fragment.findNavController
import databinding.ArticlesBinding

class ArticlesListFragmentCallback(
    private val fragment: ArticlesListFragment, private val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> fragment.findNavController().navigateUp()
            else -> {
                // The binding cast requires the fragment's view to still exist; calling this after
                // the view is destroyed throws.
                (fragment.binding as ArticlesBinding).errorView.reset()
                val savingView = (fragment.binding as ArticlesBinding).savingView
                // show is posted, so it runs on a later pass of the view's message queue rather
                // than inline.
                savingView.post { savingView.show() }
                fragment.viewModel.handleEvent(ArticlesRetryEvent.instance)
            }
        }
    }
}
