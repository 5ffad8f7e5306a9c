/*
 * Transaction body that stores the migrated legacy favorites in the signed-out cookbook: each
 * item's timestamp is the recipe's new id, saved as a RECIPE entry.
 */
package pl.obsalix.backend.store.cookbook

import pl.obsalix.backend.api.pojo.migration.AMigrationItem
import pl.obsalix.backend.pojo.ContentType

class AddMigrationItemsToCookbook(
    private val items: List<AMigrationItem>,
    private val repository: CookbookRepository,
) : Runnable {
    override fun run() {
        repository.box.put(items.map { DCookbookItem(sourceId = it.timestamp, type = ContentType.RECIPE) })
    }
}
