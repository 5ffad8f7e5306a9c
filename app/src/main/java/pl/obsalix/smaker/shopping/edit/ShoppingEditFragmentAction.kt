/*
 * A single invokable chosen by an integer kind performs one UI action for ShoppingEditFragment.
 * Kind 0 navigates back. Kind 1 sends OnCreateClick with the list id and the typed name. Kind 2
 * returns a BundleViewModelFactory over the state view model's bundle. Any other kind shows the
 * loader, hides the error and sends RetryAction.
 */
package pl.obsalix.smaker.shopping.edit

import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.ShoppingEditBinding
import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory

class ShoppingEditFragmentAction(private val fragment: ShoppingEditFragment, private val kind: Int) : () -> Any {

    override operator fun invoke(): Any {
        return when (kind) {
            NAVIGATE_BACK -> {
                fragment.findNavController().navigateUp()
                Unit
            }
            ADD_NEW_ITEM_TAPPED -> {
                val listId = fragment.stateViewModel.shoppingBundle.shoppingList.id
                // binding must be set when this runs, since the !! throws otherwise.
                val name = (fragment.binding!! as ShoppingEditBinding).editTextWithButton.inputText
                fragment.viewModel.onEvent(OnCreateClick(listId, name))
            }
            ASSISTED_FACTORY -> {
                BundleViewModelFactory(fragment.stateViewModel.shoppingBundle, 8)
            }
            else -> {
                (fragment.binding!! as ShoppingEditBinding).loader.visibility = View.VISIBLE
                (fragment.binding!! as ShoppingEditBinding).error.hide()
                fragment.viewModel.onEvent(RetryAction.INSTANCE)
            }
        }
    }

    companion object {
        private const val NAVIGATE_BACK = 0
        private const val ADD_NEW_ITEM_TAPPED = 1
        private const val ASSISTED_FACTORY = 2
    }

}
