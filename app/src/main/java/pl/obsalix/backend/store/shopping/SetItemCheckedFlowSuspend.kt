/*
 * Performs a complete checked toggle in two ordered steps. The local store is first updated in a
 * transaction on IO, and then the change is sent to the server on the repository's dispatcher. The
 * remote call starts only after the local write has returned.
 */
package pl.obsalix.backend.store.shopping

import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import pl.obsalix.backend.utils.runInTxIO
import shopping.list.ShoppingListItem

class SetItemCheckedFlowSuspend(
    private val repository: ShoppingListRepository,
    private val listId: Long,
    private val listItem: ShoppingListItem,
    private val checked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A single timestamp is taken here and passed to both steps, so the local record and the
        // server message carry the same moment.
        val now = LocalDateTime.now()
        runInTxIO(
            repository.boxStore,
            SetItemCheckedSuspend(repository, listId, listItem, checked, now)
        )
        withContext(repository.itemCheckedDispatcher) {
            SendItemModificationSuspend(
                repository,
                listId,
                listItem,
                checked,
                now
            ).invoke(this)
        }
    }
}
