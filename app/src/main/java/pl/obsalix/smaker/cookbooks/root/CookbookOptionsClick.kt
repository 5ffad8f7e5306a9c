/*
 * Data class that carries the Cookbook whose options were requested as a CookBookRootIntent.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookOptionsClick(val item: Cookbook) : CookBookRootIntent() {

    override fun toString(): String = "OptionsClick(item=$item)"
}
