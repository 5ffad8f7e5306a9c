/*
 * Data class that carries a Cookbook together with the Throwable raised while removing it, as a
 * CookBookRootIntent.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookRemovalError(val item: Cookbook, val throwable: Throwable) : CookBookRootIntent() {

    override fun toString(): String = "RemovalError(item=$item, throwable=$throwable)"
}
