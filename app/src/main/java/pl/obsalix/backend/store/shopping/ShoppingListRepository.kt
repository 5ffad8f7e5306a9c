/*
 * Keeps a local ObjectBox copy of shopping lists and their items in step with the backend. Each
 * change takes the sync manager's `scope` mutex, which serializes it with synchronization and with
 * other changes. It then calls the API, and writes to the local boxes only if the server reports
 * success, inside an IO transaction. `shoppingListsFlow` is a live query over the list box, so
 * those local writes reach observers without an explicit refresh.
 */
package pl.obsalix.backend.store.shopping

import android.content.Context
import io.objectbox.BoxStore
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import java.time.LocalDateTime
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import app.query.QueryLiveData
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.ShoppingListKind
import pl.obsalix.backend.AppRemoteConfig
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.BackendApi
import pl.obsalix.backend.api.ItemActionCallback
import pl.obsalix.backend.api.ModificationCallback
import pl.obsalix.backend.api.pojo.EmptyReleasable
import pl.obsalix.backend.api.pojo.shopping.AShoppingList
import pl.obsalix.backend.api.pojo.shopping.AShoppingListItemModification
import pl.obsalix.backend.api.pojo.shopping.AShoppingListModification
import retrofit2.Call
import pl.obsalix.backend.utils.formatUtc
import pl.obsalix.backend.utils.NamedThreadFactory
import pl.obsalix.backend.utils.TraceUtils
import pl.obsalix.backend.utils.runInTxIO
import shopping.list.ShoppingListItem

class ShoppingListRepository(
    val boxStore: BoxStore,
    val api: BackendApi,
    val sessionProvider: AppRemoteConfig,
    val context: Context
) {
    val shoppingListBox = boxStore.boxFor(DShoppingList::class.java)
    val shoppingListItemBox = boxStore.boxFor(DShoppingListItem::class.java)

    /**
     * Ordered by creation time descending, so the newest list comes first.
     */
    val shoppingListsFlow: QueryLiveData =
        QueryLiveData(shoppingListBox.query { order(DShoppingListEntityInfo.creationTimeProperty, QueryBuilder.DESCENDING) })

    // Single worker thread, released after 60 s of idleness
    val itemCheckedDispatcher = ThreadPoolExecutor(
        0, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
        NamedThreadFactory("ShoppingBox-itemChecked")
    ).asCoroutineDispatcher()

    /**
     * Receives `this` while the constructor is still running, so only the properties declared
     * above this line are initialized at that point.
     */
    val syncManager = ShoppingSyncManager(this)


    /**
     * Runs a full synchronization under a trace. On success it returns the live query rather than
     * the sync payload; on failure it returns a null object with the failure cause.
     */
    suspend fun syncLists(): ApiResponse<QueryLiveData?> {
        val result = TraceUtils.traceSuspend("ShoppingBox_sync") {
            TracedSyncContinuation(syncManager, true, "APP", syncManager.store).invoke(it)
        }

        return ApiResponse(if (result.isSuccess) {
            // Throws if a successful result carries no object.
            result.obj!!
            shoppingListsFlow
        } else null, result.cause)
    }


    /**
     * Creates the list on the server, then stores the server's version locally and increments the
     * stored list count. A failed request leaves the local state and the counter untouched.
     */
    suspend fun createList(name: String): ApiResponse<DShoppingList> =
        syncManager.scope.withLock {
            val apiResponse = api.executeRequest { ModificationCallback(api, name, 3)(it) as Call<AShoppingList> }
            val shoppingList = if (apiResponse.isSuccess) {
                val remoteShoppingList = apiResponse.obj!!
                remoteShoppingList.toDomain()
            } else null
            val response = ApiResponse(shoppingList, apiResponse.cause)
            if (response.isSuccess) {
                AppPreferences.incrementCount(ShoppingListKind.ShoppingLists)
                runInTxIO(boxStore) {
                    shoppingListBox.put(response.obj!!)
                }
            }
            response
        }


    /**
     * Despite the name, this renames a shopping list, not an item. If no local list has this id,
     * the server change still stands but nothing is written locally.
     */
    suspend fun renameListItem(shoppingListId: Long, name: String): ApiResponse<*> =
        syncManager.scope.withLock {
            val apiResponse = api.executeRequest { api.service.renameShoppingList(api.buildHeaders(it), shoppingListId, AShoppingListModification(name)) }
            if (apiResponse.isSuccess) {
                runInTxIO(boxStore) {
                    shoppingListBox[shoppingListId]?.apply {
                        this.title = name
                        shoppingListBox.put(this)
                    }
                }
            }
            apiResponse
        }


    /**
     * The local list is removed and the counter decremented only after the server confirms the
     * deletion.
     */
    suspend fun deleteList(listId: Long): ApiResponse<*> = syncManager.scope.withLock {
        val response = api.executeRequest(ItemActionCallback(3, listId, api))
        if (response.isSuccess) {
            AppPreferences.decrementCount(ShoppingListKind.ShoppingLists)
            runInTxIO(boxStore) {
                shoppingListBox.remove(listId)
            }
        }

        response
    }

    /**
     * Fails with an `IllegalArgumentException` before any network call if the list is not stored
     * locally.
     */
    suspend fun addItemsToList(listId: Long, itemTexts: List<String>): ApiResponse<EmptyReleasable?> = syncManager.scope.withLock {
        val shoppingList = getListById(listId) ?: return@withLock ApiResponse(
            null, IllegalArgumentException("No ShoppingList with an id $listId"))
        // New items have no id yet, start unchecked and carry the current UTC time.
        val shoppingItems = itemTexts.map { text ->
            AShoppingListItemModification(null, text, false, formatUtc(LocalDateTime.now()))
        }
        val items = api.modifyItems(listId, shoppingItems)
        if (items.isSuccess) {
            runInTxIO(boxStore) {
                // Each returned item is stored, linked to the list, and the list is put again, all
                // within one transaction.
                items.obj!!.forEach { remoteItem ->
                    val item = remoteItem.toDomain()
                    shoppingListItemBox.put(item)
                    shoppingList.items.add(item)
                    shoppingListBox.put(shoppingList)
                }
            }
        }
        // Success is reduced to an empty payload, because callers observe the items through the
        // database.
        ApiResponse(if (items.isSuccess) {
            items.obj!!
            EmptyReleasable()
        } else null,
            items.cause
        )
    }

    /**
     * Changes the name of an existing item and keeps its id and checked state. The item is found
     * locally by list id and remote id. If the item has no id or no local match, only the server
     * is updated.
     */
    suspend fun addItem(listId: Long, itemWithPreviousName: ShoppingListItem, newItemName: String) = syncManager.scope.withLock {
        val modification = AShoppingListItemModification(
            itemWithPreviousName.id, newItemName, itemWithPreviousName.checked,
            formatUtc(LocalDateTime.now())
        )
        val response = api.modifyItems(listId, listOf(modification))
        if (response.isSuccess) {
            runInTxIO(boxStore) {
                val itemId = itemWithPreviousName.id
                if (itemId != null) {
                    val item = findListItem(listId, itemId)
                    item?.apply {
                        name = newItemName
                        shoppingListItemBox.put(item)
                    }
                }
            }
        }

        response
    }


    /**
     * If the list is missing locally, `require` throws inside the transaction even though the
     * server has already deleted the item.
     */
    suspend fun deleteListItem(listId: Long, itemId: Long) = syncManager.scope.withLock {
        val response = api.removeItems(listId, listOf(itemId), api.unauthorizedHandler)
        if (response.isSuccess) {
            runInTxIO(boxStore) {
                val list = getListById(listId)
                require(list != null)
                list.items.removeAll(list.items.filter { item -> item.remoteId == itemId })
                // Writes the removal from the to-many relation to the database.
                list.items.applyChangesToDb()
            }
        }

        response
    }

    /**
     * Marks an item checked or unchecked: the local record first, then the server.
     */
    suspend fun setItemChecked(listId: Long, item: ShoppingListItem, checked: Boolean) =
        coroutineScope { SetItemCheckedFlowSuspend(this@ShoppingListRepository, listId, item, checked).invoke(this) }

    /**
     * Returns null when no list has this id.
     */
    fun getListById(listId: Long): DShoppingList? = shoppingListBox.get(listId)

    // Returns the first item whose remote id and owning list id both match, or null if none
    // does.
    fun findListItem(listId: Long, remoteId: Long): DShoppingListItem? {
        return shoppingListItemBox.query {
            equal(DShoppingListItemEntityInfo.remoteIdProperty, remoteId)
            equal(DShoppingListItemEntityInfo.shoppingListIdProperty, listId)
        }.findFirst()
    }

    companion object {
        var syncEnabled = false
    }
}
