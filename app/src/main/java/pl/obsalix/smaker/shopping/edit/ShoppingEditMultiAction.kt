/*
 * Dispatches on kind to one of two unrelated actions, casting target and argument to whatever
 * that branch expects, so a mismatched pair throws ClassCastException. Kind 0 sends ShareClick
 * with the given items to the fragment's view model. Kind 1 initializes MobileAds and opens its
 * debug menu for the ad place's value.
 */
package pl.obsalix.smaker.shopping.edit

import pl.obsalix.smaker.ad.AdPlace
import androidx.fragment.app.FragmentActivity
import shopping.list.ShoppingListItem
import com.google.android.gms.ads.MobileAds

class ShoppingEditMultiAction(val kind : Int, val target:Any?, val argument:Any?) : () -> Any{
    override operator fun invoke(): Any {
        when(kind){
            SHARE_SELECTED_ITEMS -> {
                (target as ShoppingEditFragment).viewModel.onEvent(
                    ShareClick((argument as List<ShoppingListItem>))
                )
            }
            OPEN_AD_DEBUG_MENU -> {
                (target as FragmentActivity).also {
                    MobileAds.initialize(it)
                    MobileAds.openDebugMenu(it, (argument as AdPlace).adUnitId)
                }
            }
        }
        return Unit
    }

    companion object{
        private const val SHARE_SELECTED_ITEMS = 0
        private const val OPEN_AD_DEBUG_MENU=1
    }
}
