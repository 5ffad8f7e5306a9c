/*
 * Carries a new ItemsDatabase; CookBooksRootAction sends it to the view model's onIntent.
 */
package pl.obsalix.smaker.cookbooks.root

import pl.obsalix.backend.pojo.database.ItemsDatabase

data class DatabaseUpdate(val database: ItemsDatabase): CookBookRootIntent()
