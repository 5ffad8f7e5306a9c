/*
 * Wraps the fragment's click and retry callbacks as a no-argument function and picks the behaviour
 * by actionType. 0 opens sign-in with the shopping page as referer. 1 restores the confirm bar,
 * hides the error view and asks for a refresh. Any other value sends RootEventC.
 */
package pl.obsalix.smaker.shopping.root

import android.view.View
import androidx.navigation.fragment.findNavController
import pl.obsalix.smaker.ActionGlobalSignInFragment
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.navigation.Page

class FragmentAction(
    private val fragment: ShoppingRootFragment,
    private val actionType: Int
) : () -> Unit {

    override fun invoke() {
        when (actionType) {
            0 -> {
                fragment.findNavController().navigate(
                    ActionGlobalSignInFragment(Referer(Page.SHOPPING))
                )
            }
            1 -> {
                with(ShoppingRootFragment.bindingOf(fragment)) {
                    toolbar.visibility = View.VISIBLE
                    toolbar.setRightIconInvisible(true)
                    errorView.reset()
                }
                fragment.viewModel.onEvent(RefreshEvent.INSTANCE)
            }
            else -> {
                fragment.viewModel.onEvent(RootEventC.INSTANCE)
            }
        }
    }
}
