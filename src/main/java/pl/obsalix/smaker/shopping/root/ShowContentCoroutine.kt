/*
 * Shows the shopping list and hides the placeholder, without touching its data.
 */
package pl.obsalix.smaker.shopping.root

import android.view.View

suspend fun ShoppingRootFragment.ShowContentCoroutine() {
    bindingOf().placeholder.visibility = View.INVISIBLE
    bindingOf().listShopping.visibility = View.VISIBLE
}
