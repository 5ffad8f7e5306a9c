/*
 * ObjectBox entity of one shopping-list item: a local id, the server's item id (remoteId), the
 * name, the checked flag with the time it last changed, and the list it belongs to.
 */
package pl.obsalix.backend.store.shopping

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class DShoppingListItem(
    @Id var id: Long = 0,
    var remoteId: Long = 0,
    var name: String? = null,
    @JvmField var checked: Boolean = false,
    var checkedModificationTime: Long? = null,
) {
    @JvmField
    var shoppingList: ToOne<DShoppingList> = ToOne(this, DShoppingListItemEntityInfo.shoppingListRelation)

    // Set by the cursor; ObjectBox reads it to resolve the relations.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value
        }

    // Keyed by the server's item id, so it pairs with the server's copy of the item.
    fun toSyncItem(): SyncShoppingListItem =
        SyncShoppingListItem(remoteId, name ?: "", checked, checkedModificationTime ?: 0L)

    // The screen's row, keyed like the sync item by the server's item id.
    fun toShoppingListItem(): shopping.list.ShoppingListItem =
        shopping.list.ShoppingListItem(remoteId, name ?: "", checked, checkedModificationTime ?: 0L)
}
