/*
 * Data class that carries the Cookbook whose deletion was approved as a CookBookRootIntent.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookDeleteApprove(val item: Cookbook) : CookBookRootIntent() {

    override fun toString(): String = "OnDeleteApprove(item=$item)"
}
