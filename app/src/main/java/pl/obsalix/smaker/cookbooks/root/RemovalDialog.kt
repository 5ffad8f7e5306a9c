/*
 * Carries the cookbook to confirm removal for, as a CookBookRootItem.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class RemovalDialog(val item:Cookbook): CookBookRootItem()
