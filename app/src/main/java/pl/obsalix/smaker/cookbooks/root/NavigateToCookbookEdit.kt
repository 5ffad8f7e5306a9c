/*
 * Carries the cookbook to open for editing, as a CookBookRootItem.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class NavigateToCookbookEdit(val item:Cookbook): CookBookRootItem()
