/*
 * Carries a cookbook whose removal succeeded, as a CookBookRootItem.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class OnRemovalSuccess(val item:Cookbook): CookBookRootItem()
