/*
 * Shows the shopping list and hides the placeholder, without touching its data.
 */
package pl.obsalix.smaker.shopping.root

import android.view.View

suspend fun ShoppingRootFragment.ShowContentCoroutine() {
    ShoppingRootFragment.bindingOf(this).placeholder.visibility = View.INVISIBLE
    ShoppingRootFragment.bindingOf(this).listShopping.visibility = View.VISIBLE
}
