/*
 * Data class that carries the Cookbook that was removed successfully as a CookBookRootIntent.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookRemovalSuccess(val item: Cookbook) : CookBookRootIntent() {

    override fun toString(): String = "RemovalSuccess(item=$item)"
}
