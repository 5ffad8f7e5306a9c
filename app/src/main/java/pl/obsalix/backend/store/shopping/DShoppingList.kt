/*
 * ObjectBox entity of a shopping list. Its id is the server's list id, so it is assigned by the
 * app; its items are the DShoppingListItems whose shoppingList points back at it.
 */
package pl.obsalix.backend.store.shopping

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import pl.obsalix.backend.pojo.shopping.ShoppingList

@Entity
class DShoppingList(
    @Id(assignable = true) var id: Long = 0,
    var title: String? = null,
    var creationTime: Long? = null,
) {
    @JvmField
    @Backlink(to = "shoppingList")
    var items: ToMany<DShoppingListItem> = ToMany(this, DShoppingListEntityInfo.itemsRelation)

    // Set by the cursor; ObjectBox reads it to resolve the relations.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    // The list model of the shopping screens: item and checked counts come from the stored items.
    fun toShoppingList(): ShoppingList =
        ShoppingList(id, title ?: "", items.size, items.count { it.checked }, creationTime ?: 0L)

    fun toSyncItem(): SyncShoppingList = SyncShoppingList(id, creationTime ?: 0L, title ?: "")

    // Removes the list's items and then the list itself.
    fun cascadeSafeCleanup(repository: ShoppingListRepository) {
        repository.shoppingListItemBox.remove(items)
        repository.shoppingListBox.remove(id)
    }
}
