/*
 * Bundles a cookbook whose removal failed with its ItemsDatabase and the failure's throwable.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.database.ItemsDatabase

data class OnRemovalError(val item: Cookbook, val database: ItemsDatabase, val throwable: Throwable): CookBookRootItem()
