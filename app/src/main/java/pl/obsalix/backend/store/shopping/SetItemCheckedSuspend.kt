/*
 * Marks one stored item of a list checked or unchecked, stamps the change time in epoch millis,
 * then saves the item and its owning list; the list save's result is returned, or null when the
 * item is not in that list.
 */
package pl.obsalix.backend.store.shopping

import java.time.LocalDateTime
import pl.obsalix.backend.utils.toEpochMillis
import shopping.list.ShoppingListItem

class SetItemCheckedSuspend(
    private val repository: ShoppingListRepository,
    private val listId: Long,
    private val listItem: ShoppingListItem,
    private val checked: Boolean,
    private val now: LocalDateTime,
) : suspend () -> Long? {
    override suspend fun invoke(): Long? {
        val dbItem = repository.findListItem(listId, listItem.id)
        return dbItem?.let {
            it.isChecked = checked
            it.checkedModificationTime = toEpochMillis(now)
            repository.shoppingListItemBox.put(it)
            // The parent list is saved as well, and its put result is the value the whole call
            // returns.
            repository.shoppingListBox.put(it.shoppingList.target)
        }
    }
}
