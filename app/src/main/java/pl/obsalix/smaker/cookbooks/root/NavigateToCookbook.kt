/*
 * Carries the cookbook to open; the fragment wraps it in CookBookContentBundle.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class NavigateToCookbook(val item: Cookbook) : CookBookRootItem()
