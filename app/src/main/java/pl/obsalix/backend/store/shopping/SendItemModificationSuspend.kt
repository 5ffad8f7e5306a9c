/*
 * Sends one item's checked state to the remote API. The item's id, name, the new flag and the time
 * formatted as UTC text are wrapped in a single modification and passed to modifyItems for
 * the list.
 */
package pl.obsalix.backend.store.shopping

import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItemModification
import pl.obsalix.backend.utils.formatUtc
import shopping.list.ShoppingListItem

class SendItemModificationSuspend(
    private val repository: ShoppingListRepository,
    private val listId: Long,
    private val listItem: ShoppingListItem,
    private val checked: Boolean,
    private val now: LocalDateTime,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is never used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.api.modifyItems(
            listId,
            listOf(
                AShoppingListItemModification(
                    listItem.id,
                    listItem.name,
                    checked,
                    formatUtc(now)
                )
            )
        )
    }
}
