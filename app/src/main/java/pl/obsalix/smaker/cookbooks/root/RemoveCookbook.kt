/*
 * Pairs a cookbook to remove with an ItemsDatabase, as a CookBookRootItem.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.database.ItemsDatabase

data class RemoveCookbook(val item:Cookbook, val database: ItemsDatabase): CookBookRootItem()
