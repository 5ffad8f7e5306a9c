/*
 * Data class that wraps the tapped Cookbook as a CookBookRootIntent.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookItemClick(val item: Cookbook) : CookBookRootIntent() {

    override fun toString(): String = "ItemClick(item=$item)"
}
